/*
 * Wraps raw camera bytes in an MlImage, runs the subclass's detectInImage and delivers success,
 * failure and completion on the main thread. The busy flag is set when a frame is taken and
 * cleared only when its task completes, so at most one detection runs at a time. stop refuses new
 * frames and suppresses drawing of late results. Subclasses supply detection, drawing, failure
 * handling and the count status.
 */
package pose.processor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evvero.pose.graphic.GraphicOverlay;
import com.evvero.pose.posedetector.PoseDetectorProcessor;
import com.google.android.gms.tasks.Task;
import com.google.android.odml.image.ByteBufferMlImageBuilder;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Base of a detector that runs on camera frames and draws its result over the preview. A frame
 * that arrives while the previous one is still being detected is dropped.
 */
public abstract class VisionProcessorBase<T> {
    private final Executor mainExecutor;
    private boolean busy = false;
    private boolean isShutdown = false;

    public VisionProcessorBase(Context context) {
        this.mainExecutor = ContextCompat.getMainExecutor(context);
    }

    /**
     * Detects in one NV21 camera frame; the result is drawn on the main thread.
     */
    public synchronized void processByteArray(byte[] data, int width, int height, int rotationDegrees, GraphicOverlay overlay) {
        if (isShutdown || busy) {
            return;
        }
        busy = true;
        // ByteBuffer.wrap shares the caller's array rather than copying it, so detection reads the
        // camera's buffer itself.
        MlImage image = new ByteBufferMlImageBuilder(ByteBuffer.wrap(data), width, height, MlImage.IMAGE_FORMAT_NV21)
                .setRotation(rotationDegrees)
                .build();
        detectInImage(image)
                .addOnSuccessListener(mainExecutor, results -> {
                    if (!isShutdown) {
                        // Cleared just before drawing, so the overlay shows only the latest
                        // frame's result.
                        overlay.clear();
                        drawResult(results, overlay);
                    }
                })
                .addOnFailureListener(mainExecutor, this::onFailure)
                .addOnCompleteListener(mainExecutor, task -> onFrameDone());
    }

    /**
     * Synchronized like processByteArray, so the camera thread sees the cleared flag.
     */
    private synchronized void onFrameDone() {
        busy = false;
    }

    public void stop() {
        isShutdown = true;
    }

    public abstract Task<T> detectInImage(MlImage image);

    public abstract Task<T> detectImageProxy(InputImage image);

    public abstract boolean isSupported(Context context);

    public abstract void onFailure(@NonNull Exception e);

    public abstract void drawResult(@NonNull T results, @NonNull GraphicOverlay overlay);

    public abstract void setCountStatus(PoseDetectorProcessor.CountStatus status);
}
