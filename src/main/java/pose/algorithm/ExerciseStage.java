package pose.algorithm;

/**
 * Counts the repetitions of one stage of an exercise (e.g. "pushups_up") from smoothed
 * classification votes. The stage is left when its vote falls below exitThreshold; one
 * repetition is done when, after that, the vote rises above enterThreshold on a frame whose rules
 * agree (type is this label). So a session that starts in the stage counts only its returns.
 */
public class ExerciseStage {
    private final String label;
    private final float enterThreshold;
    private final float exitThreshold;
    private int count = 0;
    private boolean left = false;

    public ExerciseStage(String label, float enterThreshold, float exitThreshold) {
        this.label = label;
        this.enterThreshold = enterThreshold;
        this.exitThreshold = exitThreshold;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The repetitions done so far: the value that evaluate must exceed to report a new one.
     */
    public int getThreshold() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        this.left = false;
    }

    /**
     * Feeds one frame and returns the repetitions done after it.
     */
    public float evaluate(FloatCounterMap smoothedVotes, String type) {
        float vote = smoothedVotes.getValue(label);
        if (vote < exitThreshold) {
            left = true;
        } else if (left && vote > enterThreshold && label.equals(type)) {
            left = false;
            count++;
        }
        return count;
    }
}
