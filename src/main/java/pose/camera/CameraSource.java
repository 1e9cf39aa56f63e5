/*
 * Runs the camera and the current frame processor. start opens the first camera with the chosen
 * facing, picks the preview size nearest 640x480 in NV21 and works out the frame rotation. It then
 * installs a preview callback that hands each frame to whichever processor is set. The instance
 * monitor guards the camera's start and stop, and processorLock guards the processor and count
 * status, which may be swapped while frames arrive; release takes processorLock and then the
 * monitor.
 */
package pose.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import com.evvero.pose.graphic.GraphicOverlay;
import com.evvero.pose.posedetector.PoseDetectorProcessor;
import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.util.List;

import pose.processor.VisionProcessorBase;

/**
 * Opens the phone camera and hands each preview frame to the frame processor, whose results are
 * drawn on the overlay. The preview itself goes to an off-screen texture.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /** Requested frame size; the nearest size the camera offers is used. */
    private static final int REQUESTED_WIDTH = 640;
    private static final int REQUESTED_HEIGHT = 480;

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    /**
     * Shared by the preview callback and the setters, so a processor swap never overlaps a frame
     * being handed over.
     */
    private final Object processorLock = new Object();

    private Camera camera;
    /**
     * Only read in start, so a new facing takes effect on the next start after a stop.
     */
    private int facing = CAMERA_FACING_BACK;
    private Size previewSize;
    private int rotationDegrees;
    private SurfaceTexture texture;
    private VisionProcessorBase<?> frameProcessor;
    private PoseDetectorProcessor.CountStatus countStatus;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.graphicOverlay = overlay;
        overlay.clear();
    }

    public synchronized void setFacing(int facing) {
        this.facing = facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    /** Passed on to the frame processor, also to one set later. */
    public void setCountStatus(PoseDetectorProcessor.CountStatus status) {
        synchronized (processorLock) {
            countStatus = status;
            if (frameProcessor != null) {
                frameProcessor.setCountStatus(status);
            }
        }
    }

    public void setMachineLearningFrameProcessor(VisionProcessorBase<?> processor) {
        synchronized (processorLock) {
            // Clears the outgoing processor's drawings and stops it, so it ignores further frames
            // and drops late results before the new one starts receiving frames.
            graphicOverlay.clear();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
            // A null processor is allowed: the callback then skips every frame.
            if (processor != null && countStatus != null) {
                processor.setCountStatus(countStatus);
            }
        }
    }

    public synchronized CameraSource start() throws IOException {
        // A second start while the camera is open does nothing; to change facing, call stop,
        // setFacing and then start.
        if (camera != null) {
            return this;
        }
        int cameraId = findCamera(facing);
        if (cameraId < 0) {
            // Thrown before any camera is opened, so camera stays null and start can be retried.
            throw new IOException("No camera facing " + facing);
        }
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        // Null when the camera lists no sizes; the camera's current preview size is then kept.
        Camera.Size size = nearestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        // Frames are processed with the size read back after setParameters, not with the size that
        // was asked for.
        Camera.Size used = camera.getParameters().getPreviewSize();
        previewSize = new Size(used.width, used.height);
        rotationDegrees = frameRotation(cameraId);

        // The preview needs a target; this off-screen texture is never drawn here, and frames
        // reach the code only through the callback.
        texture = new SurfaceTexture(100);
        camera.setPreviewTexture(texture);
        // Runs for every preview frame. previewSize and rotationDegrees are fixed while this
        // camera stays open.
        camera.setPreviewCallback((data, cam) -> {
            synchronized (processorLock) {
                if (frameProcessor != null) {
                    frameProcessor.processByteArray(data, previewSize.getWidth(), previewSize.getHeight(), rotationDegrees, graphicOverlay);
                }
            }
        });
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            // The callback is removed before release so that no further frame reaches the
            // processor.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    /** Stops the camera and the frame processor. */
    public void release() {
        // frameProcessor stays set but stopped, so frames after a later start are ignored until a
        // new processor is set.
        synchronized (processorLock) {
            stop();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private static Camera.Size nearestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Distance from 640x480 as summed width and height gaps; for example 720x480 scores 80
            // and 640x360 scores 120, so 720x480 wins. On a tie the earlier size stays, since only
            // a strictly smaller gap replaces it.
            int diff = Math.abs(size.width - REQUESTED_WIDTH) + Math.abs(size.height - REQUESTED_HEIGHT);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** How far the frames are turned from the screen's upright. */
    private int frameRotation(int cameraId) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                // ROTATION_0 and any other value count as 0.
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == CAMERA_FACING_FRONT) {
            // A front camera adds the display rotation and a back camera subtracts it; for example
            // a front sensor at 270 with the display at 90 gives 0.
            return (info.orientation + degrees) % 360;
        }
        // Adding 360 keeps the dividend non-negative; for example a back sensor at 90 with the
        // display at 270 gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }
}
