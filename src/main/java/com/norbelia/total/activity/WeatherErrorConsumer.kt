package com.norbelia.total.activity

import io.reactivex.functions.Consumer
import shared.base.core.utils.showToast

/** A failed weather request: the progress goes and the reason shows; the views keep their text. */
class WeatherErrorConsumer(private val activity: AGWeatherActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.dismissProgress()
        activity.showToast(error.message ?: error.toString())
    }
}
