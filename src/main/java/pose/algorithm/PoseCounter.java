package pose.algorithm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.evvero.pose.posedetector.PoseDetectorProcessor;
import com.evvero.pose.posedetector.classification.PosePositionClassifier;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pose.overlay.CountCallback;
import f.e0.b.g.PoseRule;

/**
 * Runs one exercise session: it checks framing, feeds frames to a counter chosen by rule name, and
 * reports results through the listener.
 */
public class PoseCounter {
    public static final String TAG = "f";

    public final Context context;
    public final PoseRule config;
    public final boolean mirrored;
    /**
     *  目标数量
     */
    public final int targetCount;
    public final CountCallback listener;

    public int count = 0;
    public PoseProcessor counter = null;
    public boolean inPosition = false;

    public final PosePositionClassifier classifier;
    public long startTime = 0;
    public long lastPositionTime = 0;

    public PoseDetectorProcessor.CountStatus countStatus;

    public PoseCounter(Context context, boolean mirrored, String exercise, String rule, int targetCount, String modelPath, CountCallback listener) {
        this.context = context;
        this.config = new PoseRule(exercise, rule);
        this.mirrored = mirrored;
        this.targetCount = targetCount;
        this.listener = listener;
        this.counter = null;
        this.inPosition = false;
        this.classifier = new PosePositionClassifier("");
        this.countStatus = PoseDetectorProcessor.CountStatus.POSITION_CHECK;
        this.startTime = -1;
        this.lastPositionTime = -1;
    }

    public void setCountStatus(PoseDetectorProcessor.CountStatus countStatus) {
        this.countStatus = countStatus;
        Log.d(TAG, "setCountStatus: " + this.countStatus);
        switch (countStatus) {
            case STOP_COUNT:
                // Partial result only when stopped short of the target; 6 of 10 gives progress
                // 0.6. Reaching the target is reported in processPose.
                if (count < targetCount && counter != null && listener != null) {
                    //返回结果分数
                    PoseScoreTracker.LevelResult levelResult = counter.computeLevel((float) count / targetCount);
                    listener.onProgressChanged(levelResult.score, levelResult.level);
                }
                // reset keeps the counter instance, so the same rule counter serves later runs.
                reset();
                break;
            case CLEAR_COUNT:
                reset();
                break;
            default:
                break;
        }
    }

    public final void reset() {
        if (counter != null) {
            counter.reset();
        }
        count = 0;
    }


    /**
     * @param pose        the pose to process
     * @param imageWidth  width of the image (pixels)
     * @param imageHeight height of the image (pixels)
     * @return the feedback list; nothing is added to it
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("DefaultLocale")
    public List<String> processPose(Pose pose, int imageWidth, int imageHeight) throws CloneNotSupportedException {
        List<String> feedback = new ArrayList<>();
        // Paused frames skip classification, so inPosition and both timers stay unchanged.
        if (countStatus == PoseDetectorProcessor.CountStatus.PAUSE_COUNT) {
            return feedback;
        }
        // STEP2: Ensure the right posture is maintained
        boolean isRightPosture = classifier.classify(pose, imageWidth, imageHeight);
        if (listener != null) {
            if (countStatus == PoseDetectorProcessor.CountStatus.START_COUNT) {
                // onStateChanged(false) fires after more than 5 s out of posture; clearing
                // startTime then restarts the timing on the next such frame.
                if (!isRightPosture && startTime <= 0) {
                    startTime = System.currentTimeMillis(); // 记录冲出画面的时间
                }
                if (!isRightPosture) {
                    if (System.currentTimeMillis() - startTime > 5000) { // 判断是否超过指定时间
                        listener.onStateChanged(false);
                        startTime = 0; // 重置判断
                    }
                } else if (!inPosition) {
                    listener.onStateChanged(true);
                }
            }
            // STEP1: Check if positioned in the camera frame
            if (countStatus == PoseDetectorProcessor.CountStatus.POSITION_CHECK) {
                // For the first 3 s of holding posture, the frame returns early with no callback.
                // After that, or on any out-of-posture frame, the timer clears and the current
                // posture is reported.
                if (isRightPosture) {
                    if (lastPositionTime == -1) {
                        lastPositionTime = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - lastPositionTime < 3000) {
                        inPosition = true;
                        return feedback;
                    }
                }
                lastPositionTime = -1;
                listener.onStateChanged(isRightPosture);
            }
        }

        // From here on, inPosition mirrors the latest frame.
        inPosition = isRightPosture;
        if (!isRightPosture) {
            return feedback;
        }
        startTime = 0;

        // STEP0: If the posture is not supported, output pose coordinates and do not count
        if (!config.isRuleExists()) {
            // Outputs 33 landmarks of 3 values each, 99 numbers joined by commas. x and y are
            // divided by the image size, a missing landmark gives zeros, and the decimal
            // separator is always a period.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i <= 32; i++) {
                PoseLandmark lm = pose.getPoseLandmark(i);
                float posePoint1 = lm == null ? 0.0f : lm.getPosition3D().getX() / imageWidth;
                float posePoint2 = lm == null ? 0.0f : lm.getPosition3D().getY() / imageHeight;
                float posePoint3 = lm == null ? 0.0f : lm.getPosition3D().getZ();
                builder.append(String.format(Locale.US, "%.4f,%.4f,%.4f", posePoint1, posePoint2, posePoint3));
                if (i != 32) {
                    builder.append(",");
                }
            }
            if (listener != null) {
                listener.onPoseCoordinates(builder.toString());
            }
            return feedback;
        }

        //新建计数代理
        if (counter == null) {
            if (Objects.equals(config.getRuleName(), "KNN")) {
                counter = new PushUpCountProcessor(context, mirrored, config);
            } else if (Objects.equals(config.getRuleName(), "TIMER")) {
                counter = new TimerRuleCounter(config);
            } else if (Objects.equals(config.getRuleName(), "COMPARE")) {
                counter = new CustomCountProcessor(config);
            } else {
                Log.e(TAG, "getPoseResult: rule type err!");
            }
        }

        // Outside START_COUNT, or without a counter for the rule name, processing stops here.
        if (countStatus != PoseDetectorProcessor.CountStatus.START_COUNT || counter == null) {
            return feedback;
        }
        //获取运动代理逻辑结果
        int counted = counter.processPose(pose, imageWidth, imageHeight);

        // The count never decreases within a run, even if the counter reports a lower value.
        if (counted > count) {
            count = counted;
        }

        PoseScoreTracker.PoseStatus status = counter.getStatus();
        if (listener != null) {
            listener.onCountChanged(count);
            listener.onCountInfo(count, status.getScore(), status.getLevel());
            // Reaching the target reports progress 1.0 and stops; STOP_COUNT then skips the
            // partial result because count is not below the target.
            if (count >= targetCount) {
                PoseScoreTracker.LevelResult levelResult = counter.computeLevel(1.0f);
                listener.onProgressChanged(levelResult.score, levelResult.level);
                setCountStatus(PoseDetectorProcessor.CountStatus.STOP_COUNT);
            }
        }
        return feedback;
    }
}
