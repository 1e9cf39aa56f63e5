/*
 * Shows the camera preview in a SurfaceView that this ViewGroup creates and lays out. The camera
 * starts only when two flags are both set: startRequested, set when a non-null CameraSource is
 * supplied, and surfaceAvailable, set by the surface callback. Whichever of the two arrives last
 * calls startIfReady, which starts the source and passes the oriented preview size and camera
 * facing to the overlay. onLayout then scales the surface to cover the view and crops the overflow
 * with negative offsets.
 */
package com.evvero.pose.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.evvero.pose.graphic.GraphicOverlay;

import pose.camera.CameraSource;
import com.google.android.gms.common.images.Size;

import java.io.IOException;

/**
 * Preview the camera image in the screen.
 */
public class CameraSourcePreview extends ViewGroup {
  private static final String TAG = "MIDemoApp:Preview";

  /**
   * Read for the current configuration's orientation on every isPortraitMode call, so a rotation
   * shows up at the next layout or start.
   */
  public final Context context;
  public final SurfaceView surfaceView;
  public boolean startRequested;
  public boolean surfaceAvailable;
  public CameraSource cameraSource;

  public GraphicOverlay overlay;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    startRequested = false;
    surfaceAvailable = false;

    surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(new SurfaceCallback());
    addView(surfaceView);
  }

  public final boolean isPortraitMode() {

    int orientation = context.getResources().getConfiguration().orientation;

    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return false;
    }
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      return true;
    }

    // Any orientation other than landscape or portrait, such as undefined, is treated as
    // landscape.
    Log.d(TAG, "isPortraitMode returning false by default");
    return false;
  }

  public final void setCameraSource(CameraSource cameraSource) throws IOException {
    this.cameraSource = cameraSource;
    // Cleared first so that passing null cancels any start still pending from an earlier source.
    startRequested = false;

    if (this.cameraSource != null) {
      startRequested = true;
      startIfReady();
    }
  }

  public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
    // The overlay must be stored before setCameraSource, because that call may start the camera at
    // once and size the overlay.
    this.overlay = overlay;
    setCameraSource(cameraSource);
  }

  public class SurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder surface) {
      surfaceAvailable = true;
      try {
        startIfReady();
      } catch (IOException e) {
        // SurfaceHolder.Callback methods cannot throw checked exceptions, so a failed start is
        // only logged and the flags keep their values.
        Log.e(TAG, "Could not start camera source.", e);
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surface) {
      // Only clears the flag; a later surfaceCreated starts the camera again only if a start is
      // still requested.
      surfaceAvailable = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
  }



  public final void startIfReady() throws IOException, SecurityException {
    // startRequested becomes true only inside setCameraSource's non-null check, so cameraSource is
    // set whenever this branch runs.
    if (startRequested && surfaceAvailable) {
      cameraSource.start();
      requestLayout();

      if (overlay != null) {
        Size size = cameraSource.getPreviewSize();
        // The preview Size may report either dimension first, so min and max give the short and
        // long sides regardless of how the camera reports it.
        int min = Math.min(size.getWidth(),  size.getHeight());
        int max = Math.max(size.getWidth(), size.getHeight());

        boolean isFrontFacing =
            cameraSource.getCameraFacing() == CameraSource.CAMERA_FACING_FRONT;

        if (isPortraitMode()) {
          // Swap width and height sizes when in portrait
          overlay.setImageSourceInfo(min, max, isFrontFacing);
        } else {
          overlay.setImageSourceInfo(max, min, isFrontFacing);
        }
        overlay.clear();
      }

      // Cleared so that recreating the surface later does not start the same source a second time.
      startRequested = false;
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Fallback size used when there is no source yet or its preview size is still null.
    int previewWidth = 320;
    int previewHeight = 240;

    if (cameraSource != null) {
      Size size = cameraSource.getPreviewSize();
      if (size != null) {
        previewWidth = size.getWidth();
        previewHeight = size.getHeight();
      }
    }

    // Swap width and height sizes when not in portrait
    if (!isPortraitMode()) {
      int tmp = previewWidth;
      previewWidth = previewHeight;
      previewHeight = tmp;
    }

    final int viewWidth = right - left;
    final int viewHeight = bottom - top;

    // Example: preview 640x480 in portrait gives 0.75, and a 1080x1920 view gives a screenRatio of
    // 0.5625.
    final float frameRatio = previewHeight / (float) previewWidth;
    final float screenRatio = viewWidth / (float) viewHeight;

    // Camera View
    final int childWidth;
    final int childHeight;
    final int childXOffset;
    final int childYOffset;
    // With those numbers frameRatio wins: childXOffset = (0.75*1920 - 1080)/2 = 180, childWidth =
    // 1440, and the surface spans -180 to 1260, cropping 180 px on each side.
    if (frameRatio > screenRatio) {
        childXOffset = (int) (frameRatio * viewHeight - viewWidth) / 2;
        childWidth = viewWidth + 2 * childXOffset;
        childHeight = viewHeight;
        childYOffset = 0;
    } else {
        childXOffset = 0;
        // Otherwise the width fits exactly and the extra height is split evenly above and below
        // the view.
        childYOffset = (int) (viewWidth / frameRatio - viewHeight) / 2;
        childWidth = viewWidth;
        childHeight = viewHeight + 2 * childYOffset;
    }
    surfaceView.layout(-childXOffset, -childYOffset, childWidth - childXOffset, childHeight - childYOffset);
  }
}
