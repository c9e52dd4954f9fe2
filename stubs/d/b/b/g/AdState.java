/* Stand-in for the ad state of the ad SDK behind d.b.*: the SDK is not here, so it is never initialised. */
package d.b.b.g;

public final class AdState {

    private AdState() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
