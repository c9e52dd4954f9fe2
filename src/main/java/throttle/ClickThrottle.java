/*
 * Throttles repeated actions through one shared static timestamp: a call is allowed only when more
 * than the given window has passed since the last allowed call, and an allowed call records the
 * current time.
 */
package throttle;

public final class ClickThrottle {

    private ClickThrottle() {}

    public static final ClickThrottle instance = new ClickThrottle();

    public static final int LIMIT = 8;

    /**
     * Shared by allowClick and allowWithin, so an allowed call to either one also starts the
     * window for the other.
     */
    private static long lastTime = 0;

    public static boolean allowClick() {
        long now = System.currentTimeMillis();
        // Fixed 500 ms window: after an allowed click at 1000 ms, one at 1400 ms is refused and
        // one at 1600 ms is allowed.
        if (now - lastTime > 500) {
            lastTime = now;
            return true;
        }
        return false;
    }

    public final boolean allowWithin(long millis) {
        long now = System.currentTimeMillis();
        // Same check with a caller-chosen window; a window of 0 allows any call made at least 1 ms
        // after the last allowed one.
        if (now - lastTime > millis) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
