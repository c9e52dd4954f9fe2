/* Stand-in for the ad SDK behind d.b.*: its start-up call, which has nothing to set up here, and its ad, which never fills. */
package d.b.a.a;

import android.app.Activity;
import android.content.Context;

public final class AdSdk {

    private AdSdk() {
    }

    public static final class Ads {

        private Ads() {
        }

        public static void init(Context context, Object listener) {
        }

        /** Shows the SDK's ad; the stand-in has none, so nothing shows. */
        public static void showAnguoAd(Activity activity) {
        }
    }
}
