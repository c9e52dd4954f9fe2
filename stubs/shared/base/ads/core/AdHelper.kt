package shared.base.ads.core

import android.app.Activity
import android.view.ViewGroup

/** Stand-in for the legacy framework's ad helper: no ad SDK here, so no ad fills. */
object AdHelper {
    fun showAd(activity: Activity) {}

    fun showBannerAd(activity: Activity, container: ViewGroup, posId: String, marginDp: Int) {}
}
