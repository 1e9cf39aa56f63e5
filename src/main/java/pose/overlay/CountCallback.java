package pose.overlay;

/**
 * PoseCounter calls these only when it has a listener. onCountChanged and onCountInfo fire on
 * every counted frame, so the same count can be reported repeatedly.
 */
public interface CountCallback {

    /**
     * Count change callback.
     *
     * @param count number of completed cycles of the exercise so far.
     */
    void onCountChanged(int count);

    /**
     * Result callback, fired when counting ends.
     *
     * @param progressSeconds result score.
     * @param speedSeconds    result level.
     */
    void onProgressChanged(float progressSeconds, int speedSeconds);

    /**
     * Pose coordinates callback.
     * Use this to give coordinates of the pose to the user.
     *
     * @param poseCoordinates comma-separated x, y and z of all landmarks
     */
    void onPoseCoordinates(String poseCoordinates);

    /**
     * Pose State callback.
     * Use this to check if we've detected something or not
     *
     * @param inPosition inPosition
     */
    void onStateChanged(boolean inPosition);

    /**
     * Count info callback, fired for every counted frame.
     *
     * @param count count
     * @param speed current status score
     * @param level current status level
     */
    void onCountInfo(int count,float speed, int level);

}
