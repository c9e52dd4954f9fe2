package wechat

import com.norbelia.total.utils.AdminParamsResolver

/** The app's WeChat open-platform app id, from the admin params. */
object WechatConfig {

    fun getAppId(): String = AdminParamsResolver.getParam("pay_wechat_app_id")
}
