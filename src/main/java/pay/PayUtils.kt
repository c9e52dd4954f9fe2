package pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.viewmodel.AGUserViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import toast.ToastUtils
import kotlin.concurrent.thread

/**
 * In-app payment of an order the server created, by Alipay (1) or WeChat (2), with the pay ids
 * the app's admin params name. VIP or points come from the server once it confirms the payment;
 * here the profile is only refreshed after the SDK reports success.
 */
object PayUtils {

    fun getAlipayId(): String = AdminParamsStore.getAdminParams()?.pay_alipay_app_id.orEmpty()

    fun getWxpayId(): String = AdminParamsStore.getAdminParams()?.pay_wechat_app_id.orEmpty()

    /** Paying is offered only when the admin set up a pay channel. */
    fun isPayEnabled(): Boolean = getAlipayId().isNotEmpty() || getWxpayId().isNotEmpty()

    fun pay(activity: Activity, detail: CourseSkuCodeDetail, channel: Int, userViewModel: AGUserViewModel) {
        if (channel == 1) {
            // payV2 blocks until Alipay answers, so it runs off the main thread.
            thread {
                val status = PayTask(activity).payV2(detail.courseSkuCode, true)["resultStatus"]
                activity.runOnUiThread {
                    when (status) {
                        "9000" -> {
                            ToastUtils.show(R.string.pay_success)
                            userViewModel.refreshUserInfo()
                        }
                        "6001" -> ToastUtils.show(R.string.pay_cancelled)
                        else -> ToastUtils.show(R.string.pay_failed)
                    }
                }
            }
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, getWxpayId())
        if (!api.isWXAppInstalled) {
            ToastUtils.show(R.string.wechat_not_installed)
            return
        }
        api.sendReq(PayReq().apply {
            appId = getWxpayId()
            prepayId = detail.order_no
            packageValue = "Sign=WXPay"
        })
    }
}
