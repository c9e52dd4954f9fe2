/*
 * Stand-in for the options-menu helper of the ad SDK behind d.b.*: its menu holds the ad entry,
 * and with no ad ever to show it adds nothing.
 */
package d.b.b;

import android.view.Menu;

public final class AdMenuHelper {

    public static final AdMenuHelper INSTANCE = new AdMenuHelper();

    private AdMenuHelper() {
    }

    public void onCreateOptionsMenu(Menu menu, Object listener) {
    }
}
