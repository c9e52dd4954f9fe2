/*
 * Wraps the analytics SDK: init pre-initializes it with the app key and channel read from the
 * app's meta-data, onResume and onPause forward lifecycle calls, and track sends named events.
 */
package app

import android.content.Context
import app.resources.AppContextHolder
import com.norbelia.total.utils.AppMetaDataUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsHelper {

    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    /** Reports an event with its parameters. */
    fun track(event: String, params: Map<String, String>) {
        // Uses the application-wide context, so callers without a Context can still send events.
        MobclickAgent.onEvent(AppContextHolder.getContext(), event, params)
    }

    fun init(context: Context) {
        val metaData = AppMetaDataUtils
        UMConfigure.preInit(
            context,
            metaData.getMetaData(context, "UMENG_APPKEY"),
            metaData.getMetaData(context, "UMENG_CHANNEL")
        )
    }
}
