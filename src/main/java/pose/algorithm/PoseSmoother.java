/*
 * Smooths a stream of per-frame class counts by averaging the recent maps with weights that shrink
 * by decayFactor for each older frame, newest first. A gap of more than 180 ms since the previous
 * call clears the history so stale frames are not blended in.
 */
package pose.algorithm;

import android.os.SystemClock;

import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

public class PoseSmoother {
    public final int windowSize;
    public final float decayFactor;

    public final Deque<FloatCounterMap> history;

    public long lastTimestamp;

    public PoseSmoother() {
        this(10, 0.2f);
    }

    public PoseSmoother(int windowSize, float decayFactor) {
        this.windowSize = windowSize;
        this.decayFactor = decayFactor;
        this.history = new LinkedBlockingDeque<>(windowSize);
    }

    public FloatCounterMap smooth(FloatCounterMap newCounts) {
        long current = SystemClock.elapsedRealtime();
        if (current - this.lastTimestamp > 180L) {
            this.history.clear();
        }

        this.lastTimestamp = current;
        // The deque is bounded to windowSize, so the oldest entry goes before addFirst, which
        // would throw on a full deque.
        if (this.history.size() == windowSize) {
            this.history.pollLast();
        }

        this.history.addFirst(newCounts);
        Set<String> keys = new HashSet<>();
        for (FloatCounterMap record : history) {
            keys.addAll(record.keys());
        }

        FloatCounterMap countMap = new FloatCounterMap();
        for (String key : keys) {
            float totalWeight = 0f;
            float weightedSum = 0f;
            float weight = 1f;
            // Weights run 1, 0.8, 0.64 and so on with the default 0.2; a key at 1 in the newest
            // map and 0 in the one before averages to 1 / 1.8, about 0.56.
            for (FloatCounterMap recentCount : this.history) {
                float value = recentCount.getValue(key);
                weightedSum += value * weight;
                totalWeight += weight;
                weight = (float) (weight * (1.0 - this.decayFactor));
            }

            countMap.put(key, weightedSum / totalWeight);
        }

        return countMap;
    }
}
