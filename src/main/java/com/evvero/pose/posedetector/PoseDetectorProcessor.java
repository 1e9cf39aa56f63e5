/*
 * Runs ML Kit pose detection on camera frames and turns each detected pose into a PoseResult for
 * drawing and rep counting. Both entry points, one for MlImage and one for InputImage, call the
 * detector and then continue on a private single-thread executor. There the continuation lazily
 * builds one PoseCounter, passes it the pose with the frame size, swapped when swapSize is set,
 * and pairs the returned landmark strings with the pose. drawResult adds a skeleton graphic for
 * each result, setCountStatus forwards to the counter once it exists, and stop closes the detector
 * and shuts the executor down.
 */
package com.evvero.pose.posedetector;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.mlkit.vision.pose.PoseDetector;
import com.evvero.pose.graphic.GraphicOverlay;

import pose.overlay.CountCallback;
import pose.overlay.PoseSkeletonDrawer;
import pose.algorithm.PoseCounter;
import pose.processor.VisionProcessorBase;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A processor to run pose detector.
 */
public class PoseDetectorProcessor
    extends VisionProcessorBase<PoseDetectorProcessor.PoseResult> {
  /**
   * Stays null until the first frame reaches a continuation; a setCountStatus call before then has
   * nothing to forward to and is dropped.
   */
  public PoseCounter frameProcessor = null;
  public static class PoseResult {
    public final com.google.mlkit.vision.pose.Pose pose;
    public final List<String> landmarks;

    public PoseResult(com.google.mlkit.vision.pose.Pose pose, List<String> landmarks) {
      this.pose = pose;
      this.landmarks = landmarks;
    }
  }

  /**
   * Each status carries a fixed integer code from -1 to 4, read through getStatus.
   */
  public enum CountStatus {
    POSITION_CHECK(-1),
    POSITION_READY(0),
    START_COUNT(1),
    PAUSE_COUNT(2),
    CLEAR_COUNT(3),
    STOP_COUNT(4);

    private final int status;
    CountStatus(int status) {
      this.status = status;
    }

    public int getStatus() {
      return status;
    }

  }

  public final PoseDetector poseDetector;
  /**
   * These three display flags are fixed false and are passed unchanged to every
   * PoseSkeletonDrawer.
   */
  public final boolean showLikelihood = false;
  public final boolean showTrajectory = false;
  public final boolean showDebug = false;
  public final boolean enabled;
  public final boolean useAccurateModel;
  public final Context context;
  public final String modelPath;
  public final String secondaryModelPath;
  public final String poseName;
  public final CountCallback countListener;
  public final int mode;
  /**
   * When true, the frame width and height are exchanged before they reach PoseCounter.processPose.
   */
  public final boolean swapSize;
  public final Executor executor;


  public PoseDetectorProcessor(Context context, String poseName,boolean swapSize,CountCallback callback) {
    super(context);
    // Create the pose detector client
    this.poseDetector = PoseDetection.getClient(new PoseDetectorOptions.Builder().setDetectorMode(1).build());
    this.enabled = true;
    this.useAccurateModel = true;
    this.context = context;
    this.modelPath = null;
    this.secondaryModelPath = null;
    this.poseName = poseName;
    this.countListener = callback;
    this.mode = 0;
    this.swapSize = swapSize;
    // One thread; a continuation arriving after stop() is dropped rather than rejected.
    this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());
  }

  @Override
  public void stop() {
    super.stop();
    // shutdown lets continuations already queued run, so a frame in flight may still reach
    // processFrame or processImage after this returns.
    poseDetector.close();
    ((ExecutorService) executor).shutdown();
  }

  @Override
  @RequiresApi(VERSION_CODES.N)
  public Task<PoseResult> detectInImage(com.google.android.odml.image.MlImage image) {
    // The executor has one thread, so continuations run one at a time in submission order, and
    // frameProcessor is created and used by only that thread.
    return poseDetector
        .process(image)
        .continueWith(executor, task -> processFrame(image, task));
  }

  @Override
  public boolean isSupported(Context context) {
    // Returns true whatever context is passed.
    return true;
  }

  @Override
  @RequiresApi(VERSION_CODES.N)
  public Task<PoseResult> detectImageProxy(final com.google.mlkit.vision.common.InputImage image) {
    return poseDetector
            .process(image)
            .continueWith(executor, task -> processImage(image, task));
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    Log.e("PoseDetectorProcessor", "Pose detection failed!", e);
  }

  private PoseResult processFrame(com.google.android.odml.image.MlImage image, Task task) throws Exception {
    // getResult throws when detection failed, which makes the task returned by continueWith fail
    // and skips the counter for that frame.
    com.google.mlkit.vision.pose.Pose pose = (com.google.mlkit.vision.pose.Pose) task.getResult();
    List<String> landmarkList = new ArrayList<>();

    if (enabled) {
      // The counter is built on the first frame only and then reused, so its state carries over
      // from frame to frame.
      if (frameProcessor == null) {
        frameProcessor = new PoseCounter(context,
            useAccurateModel,
                modelPath, secondaryModelPath,
                mode,
                poseName,
                countListener);
      }

      int width = image.getWidth();
      int height = image.getHeight();
      // Example: a 640x480 frame with swapSize set reaches processPose as width 480 and height
      // 640.
      if (swapSize) {
        width = image.getHeight();
        height = image.getWidth();
      }

      landmarkList = frameProcessor.processPose(pose, width, height);
    }

    // If enabled were false, the result would pair the pose with an empty landmark list.
    return new PoseResult(pose, landmarkList);
  }

  private PoseResult processImage(com.google.mlkit.vision.common.InputImage image, Task task) throws Exception {
    com.google.mlkit.vision.pose.Pose pose = (com.google.mlkit.vision.pose.Pose) task.getResult();
    // Same steps as processFrame, but reading the size from an InputImage.
    List<String> landmarkList = new ArrayList<>();

    if (enabled) {
      if (frameProcessor == null) {
        frameProcessor = new PoseCounter(context,
                useAccurateModel,
                modelPath, secondaryModelPath,
                mode,
                poseName,
                countListener);
      }

      int width = image.getWidth();
      int height = image.getHeight();
      if (swapSize) {
        width = image.getHeight();
        height = image.getWidth();
      }

      landmarkList = frameProcessor.processPose(pose, width, height);
    }

    return new PoseResult(pose, landmarkList);
  }

  @Override
  public void drawResult(
      @NonNull PoseResult results,
      @NonNull GraphicOverlay overlay) {
    // One new drawer is added to the overlay for each result.
    overlay.add(
        new PoseSkeletonDrawer(
            overlay, results.pose, showLikelihood, showTrajectory, showDebug,
            results.landmarks, poseName));

  }

  @Override
  public void setCountStatus(CountStatus status) {
    if (frameProcessor != null) {
      frameProcessor.setCountStatus(status);
    }
  }
}
