/*
 * Stand-in for the ad SDK behind d.b.* ("Anguo" ads; no registry serves it): loading finds no
 * ad, so nothing is ever ready to show.
 */
package d.b.a.a;

public final class AdManager {

    private AdManager() {
    }

    /** Asks for an ad; the stand-in has none to give. */
    public static void load() {
    }

    public static boolean isReady() {
        return false;
    }
}
