package app.media;

public final class ClickThrottle {
    /**
     * Static, so one allowed click blocks every caller for 500 ms. It starts at 0, so the first
     * call always passes. For example: allowed at 1000, rejected at 1400, allowed at 1500.
     */
    public static long lastClickTime;
    public static final ClickThrottle instance = new ClickThrottle();

    // Allows a click only if 500 ms have passed since the last allowed one; rejected clicks do not restart the interval.
    public static final boolean isClickAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowed;
        if (currentTimeMillis - lastClickTime >= 500) {
            allowed = true;
            lastClickTime = currentTimeMillis;
        } else {
            allowed = false;
        }
        return allowed;
    }
}
