package com.norbelia.total.activity

import android.view.View
import shared.base.ads.core.AdHelper

/** The weather screen's download button, shown with the ad area only while ads are on: it opens the ad's offer. */
class WeatherButtonListener(private val activity: AGWeatherActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AdHelper.showAd(activity)
    }
}
