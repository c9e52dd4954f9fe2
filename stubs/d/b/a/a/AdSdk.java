/* Stand-in for the ad SDK behind d.b.*: its start-up call, which has nothing to set up here. */
package d.b.a.a;

import android.content.Context;

public final class AdSdk {

    private AdSdk() {
    }

    public static final class Ads {

        private Ads() {
        }

        public static void init(Context context, Object listener) {
        }
    }
}
