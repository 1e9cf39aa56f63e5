package pose.algorithm;

import android.os.SystemClock;

import com.google.mlkit.vision.pose.Pose;

import f.e0.b.g.PoseRule;

/**
 * Counts the whole seconds a pose is held (e.g. a plank): time runs while every frame matches the
 * rules and pauses on a frame that does not.
 */
public class TimerRuleCounter extends PoseProcessor {
    public long heldMillis = 0;
    public long lastFrameTime = -1;

    public TimerRuleCounter(PoseRule config) {
        super(config);
    }

    @Override
    public void reset() {
        resetTracker();
        heldMillis = 0;
        lastFrameTime = -1;
    }

    @Override
    public int countPose(Pose pose, int imageWidth, int imageHeight) {
        long now = SystemClock.elapsedRealtime();
        if (pose.getAllPoseLandmarks().isEmpty() || !matchesAnyRule(pose)) {
            lastFrameTime = -1;
            return (int) (heldMillis / 1000);
        }
        if (lastFrameTime >= 0) {
            heldMillis += now - lastFrameTime;
        }
        lastFrameTime = now;
        return (int) (heldMillis / 1000);
    }
}
