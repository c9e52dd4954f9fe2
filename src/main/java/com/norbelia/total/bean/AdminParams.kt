package com.norbelia.total.bean

/**
 * The app's settings as the server's admin keeps them: the latest release for the update check,
 * the sign-in and payment app ids, and the channel of this build.
 */
class AdminParams(
    val down_app_url: String? = null,
    val version_name: String? = null,
    val version_code: Int = 0,
    /** Size of the APK in KB. */
    val apk_file_size: Long = 0,
    val name: String? = null,
    val app_desc: String? = null,
    val update_str: String? = null,
    val package_name: String? = null,
    val supportWechatLogin: Boolean? = null,
    val qq_hulian_app_id: String? = null,
    val pay_wechat_app_id: String? = null,
    val pay_alipay_app_id: String? = null,
    val sub_channel_id: String? = null,
    val main_package_name: String? = null,
    val registration_number: String? = null,
    val um_sdk_auth_info: String? = null,
    /** 1 shows the help entry on the account page. */
    val openHelp: Int = 0,
    /** The app's page in the vendor's store, where the admin set one. */
    val market_url: String? = null,
    /** The VIP privileges text the VIP-tips dialog shows; none hides it. */
    val vip_membership_privileges: String? = null,
    /** The VIP plans' prices in yuan, as the admin set them. */
    val month_price_1: String = "0",
    val month_price_3: String = "0",
    val month_price_12: String = "0",
    val permanent_price: String = "0",
)
