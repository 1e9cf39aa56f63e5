/*
 * Saves a BluetoothDevice into an app-private file by marshalling it through a Parcel, and
 * restores it by unmarshalling the file's bytes. writeDevice takes the file name directly, while
 * readDevice uses deviceId.toString(), so callers must pass matching text for a round trip. Both
 * methods print and swallow any exception: reading signals failure by returning null, and writing
 * gives no signal.
 */
package app.bluetooth.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Parcel;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceStore {
    public static final BluetoothDeviceStore instance = new BluetoothDeviceStore();

    // Restores a device that was marshalled into a private file named after its id
    public final BluetoothDevice readDevice(Context context, Object deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        FileInputStream inputStream = null;
        Parcel parcel = null;
        try {
            inputStream = context.openFileInput(deviceId.toString());
            Intrinsics.checkNotNullExpressionValue(inputStream, "context.openFileInput(deviceId.toString())");
            // The buffer is sized from available(), which is taken as the file's full length, and
            // is read in one call.
            int available = inputStream.available();
            byte[] byteArray = new byte[available];
            inputStream.read(byteArray);
            parcel = Parcel.obtain();
            Intrinsics.checkNotNullExpressionValue(parcel, "obtain()");
            parcel.unmarshall(byteArray, 0, available);
            // The position is rewound to 0 after unmarshall so that readParcelable starts at the
            // first byte rather than past the end.
            parcel.setDataPosition(0);
            BluetoothDevice device = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
            inputStream.close();
            parcel.recycle();
            return device;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing file makes openFileInput throw, which lands here before the parcel exists,
            // so each resource is released only if it was created.
            if (parcel != null) {
                parcel.recycle();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public final void writeDevice(Context context, String fileName, BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // MODE_PRIVATE replaces any earlier file of the same name.
            FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(outputStream, "context.openFileOutput(f\u2026me, Context.MODE_PRIVATE)");
            BufferedOutputStream bufferedStream = new BufferedOutputStream(outputStream);
            Parcel parcel = Parcel.obtain();
            Intrinsics.checkNotNullExpressionValue(parcel, "obtain()");
            parcel.writeParcelable(bluetoothDevice, 0);
            bufferedStream.write(parcel.marshall());
            bufferedStream.flush();
            bufferedStream.close();
            outputStream.flush();
            outputStream.close();
            parcel.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
