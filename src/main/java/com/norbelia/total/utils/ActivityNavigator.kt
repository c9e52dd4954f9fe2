/*
 * Starts the app's screens from any Context. Each method builds an Intent and hands it straight to
 * startActivity, with no flags added. Most targets are explicit activity classes. The monitor
 * screen is instead named by a class-name string inside the app's own package. The image preview
 * and video player screens each receive one string extra.
 */
package com.norbelia.total.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.norbelia.total.activity.AGFeedbackListActivity
import com.norbelia.total.activity.AGImagePreviewActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.activity.integral.WithDrawActivity
import com.norbelia.total.activity.integral.WithdrawHistoryActivity
import com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity

object ActivityNavigator {

    fun openIntegral(context: Context) {
        context.startActivity(Intent(context, IntegralActivity::class.java))
    }

    fun openWithdrawHistory(context: Context) {
        context.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
    }

    fun openFeedbackList(context: Context) {
        context.startActivity(Intent(context, AGFeedbackListActivity::class.java))
    }

    /**
     * Delegates to IntentNavigator instead of building an Intent here.
     */
    fun openDevTools(content: Context) {
        IntentNavigator.startAiChatActivity(content)
    }

    /**
     * 打开监控页
     */
    fun openMonitorActivity(context: Context) {
        // The monitor activity is named only by a string. If that class is absent from the
        // package, startActivity throws, and the catch below turns the call into a no-op.
        try {
            val intent = Intent()
            intent.component = ComponentName(
                context.packageName,
                "github.leavesczy.monitor.internal.ui.MonitorActivity"
            )
            context.startActivity(intent)
        } catch (_: Exception) {
            // Ignored if the monitor activity cannot be started.
        }
    }

    fun openVipOpen(context: Context) {
        context.startActivity(Intent(context, VipOpenActivity::class.java))
    }

    /**
     * 打开提现页
     */
    fun openWithdraw(context: Context) {
        context.startActivity(Intent(context, WithDrawActivity::class.java))
    }

    fun openImagePreview(context: Context, url: String) {
        val intent = Intent(context, AGImagePreviewActivity::class.java)
        // The preview activity has to read the same "image_uri" key. The URL is passed through as
        // given.
        intent.putExtra("image_uri", url)
        context.startActivity(intent)
    }

    fun openVideoPlayer(context: Context, uriStr: String) {
        val intent = Intent(context, AGVideoPlayerActivity::class.java)
        // The same contract holds with the player screen, under the key "uri".
        intent.putExtra("uri", uriStr)
        context.startActivity(intent)
    }
}
