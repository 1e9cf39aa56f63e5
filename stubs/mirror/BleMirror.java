// Stand-in for the smart mirror over Bluetooth LE (a device; it can't be had here). It offers the
// GATT service the app looks for (BleUuids: one characteristic the app writes frames to and gets
// notifications from, with its client configuration descriptor), the advertisement that names
// that service, and answers each frame written to it with the notifications MirrorFrames computes.
// Under Robolectric, the test's glue hands the answers to the app's GATT callback (Notifier).
package mirror;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class BleMirror {

    /** Delivers a notification of the characteristic (its value set) to the app. */
    public interface Notifier {
        void notify(BluetoothGattCharacteristic characteristic);
    }

    public final String name;
    public final String serial;
    /** The frames the app wrote, hex, without their length byte's framing changed. */
    public final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    /** The mirror's state and its answers. */
    public final MirrorFrames state;

    private final UUID serviceUuid;
    private final BluetoothGattService service;
    private final FrameCharacteristic characteristic;
    private volatile Notifier notifier;

    public BleMirror(String name, String serial, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        this.name = name;
        this.serial = serial;
        this.serviceUuid = serviceUuid;
        state = new MirrorFrames(serial);
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new FrameCharacteristic(characteristicUuid);
        characteristic.addDescriptor(new BluetoothGattDescriptor(descriptorUuid,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
    }

    public BluetoothGattService getService() {
        return service;
    }

    public void setNotifier(Notifier notifier) {
        this.notifier = notifier;
    }

    /**
     * What a scan finds: flags, the 16-bit service UUID and the complete local name.
     */
    public ScanResult advertise(BluetoothDevice device) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        int shortUuid = (int) (serviceUuid.getMostSignificantBits() >>> 32) & 0xffff;
        record.write(3);
        record.write(0x03);
        record.write(shortUuid & 0xff);
        record.write(shortUuid >> 8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes, 0, nameBytes.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -50, System.nanoTime());
    }

    /**
     * A frame the app wrote: kept, and answered when the mirror answers it.
     */
    void onWrite(byte[] value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        frames.add(hex.toString());
        List<String> replies = state.answer(hex.toString(), 2);
        Notifier target = notifier;
        if (replies.isEmpty() || target == null) {
            return;
        }
        // Answered a moment later, from the mirror's side, as a radio would.
        Thread answer = new Thread(() -> {
            for (String reply : replies) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                byte[] bytes = new byte[reply.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(reply.substring(2 * i, 2 * i + 2), 16);
                }
                synchronized (characteristic) {
                    characteristic.notifying.set(true);
                    try {
                        characteristic.setValue(bytes);
                        target.notify(characteristic);
                    } finally {
                        characteristic.notifying.set(false);
                    }
                }
            }
        });
        answer.setDaemon(true);
        answer.start();
    }

    /**
     * The characteristic: what the app sets as its value is a frame written to the mirror.
     */
    private final class FrameCharacteristic extends BluetoothGattCharacteristic {
        final ThreadLocal<Boolean> notifying = ThreadLocal.withInitial(() -> false);

        FrameCharacteristic(UUID uuid) {
            super(uuid, PROPERTY_WRITE | PROPERTY_NOTIFY | PROPERTY_READ, PERMISSION_WRITE | PERMISSION_READ);
        }

        @Override
        public boolean setValue(byte[] value) {
            boolean set = super.setValue(value);
            if (!notifying.get() && value != null) {
                onWrite(value);
            }
            return set;
        }
    }
}
