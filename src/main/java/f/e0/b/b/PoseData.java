package f.e0.b.b;

import java.util.List;

/**
 * The JSON of a pose rule file: the counter name (KNN, TIMER or COMPARE) and its config.
 */
public class PoseData {
    private String name;
    private Config config;

    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * offsetX and offsetY are the smoothed vote levels at which a stage is entered and left.
     */
    public static class Config {
        private float offsetX;
        private float offsetY;
        private List<ModelDescriptor> items;

        public float getOffsetX() {
            return offsetX;
        }

        public float getOffsetY() {
            return offsetY;
        }

        public List<ModelDescriptor> getItems() {
            return items;
        }
    }
}
