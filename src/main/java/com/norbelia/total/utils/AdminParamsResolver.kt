/*
 * Resolves a fixed set of named settings, preferring values from the stored AdminParams and
 * falling back to bundled string resources. getParam looks each name up in a table that pairs a
 * resource id with a field extractor, so a new setting needs both a table entry and an extractor.
 * isSubChannelConfigured builds on getParam.
 */
package com.norbelia.total.utils

import android.text.TextUtils
import app.resources.AppContextHolder
import app.resources.ResourceIds
import com.norbelia.total.bean.AdminParams

object AdminParamsResolver {

    /**
     * These keys are the only names getParam accepts. Each one pairs its fallback resource with
     * the function that reads the same field from AdminParams.
     */
    private val paramMappings = mapOf(
        "qq_hulian_app_id" to Pair(
            ResourceIds.qqHulianAppId,
            ::extractQqHulianAppId
        ),
        "pay_wechat_app_id" to Pair(
            ResourceIds.payWechatAppId,
            ::extractPayWechatAppId
        ),
        "pay_alipay_app_id" to Pair(
            ResourceIds.payAlipayAppId,
            ::extractPayAlipayAppId
        ),
        "sub_channel_id" to Pair(
            ResourceIds.subChannelId,
            ::extractSubChannelId
        ),
        "main_package_name" to Pair(
            ResourceIds.mainPackageName,
            ::extractMainPackageName
        ),
        "registration_number" to Pair(
            ResourceIds.registrationNumber,
            ::extractRegistrationNumber
        ),
        "um_sdk_auth_info" to Pair(
            ResourceIds.umSdkAuthInfo,
            ::extractUmSdkAuthInfo
        )
    )

    private fun extractQqHulianAppId(params: AdminParams): String? =
        params.qq_hulian_app_id

    private fun extractPayWechatAppId(params: AdminParams): String? =
        params.pay_wechat_app_id

    private fun extractPayAlipayAppId(params: AdminParams): String? =
        params.pay_alipay_app_id

    private fun extractSubChannelId(params: AdminParams): String? =
        params.sub_channel_id

    private fun extractMainPackageName(params: AdminParams): String? =
        params.main_package_name

    private fun extractRegistrationNumber(params: AdminParams): String? =
        params.registration_number

    private fun extractUmSdkAuthInfo(params: AdminParams): String? =
        params.um_sdk_auth_info

    /**
     * Throws IllegalArgumentException for any name not in paramMappings, even when no params are
     * stored.
     */
    fun getParam(paramName: String): String {
        val params = AdminParamsStore.getAdminParams()
        val mapping = paramMappings[paramName]
            ?: throw IllegalArgumentException("No mapping found for parameter: $paramName")

        val resId = mapping.first
        val extractor = mapping.second

        // This is null when no AdminParams are stored, which sends control to the resource
        // fallback.
        val paramValue = params?.let { extractor(it) }

        // TextUtils.isEmpty is true for null as well as "", so this branch only sees a non-null,
        // non-empty value.
        return if (!TextUtils.isEmpty(paramValue)) {
            paramValue!!
        } else {
            val resValue = AppContextHolder.getApplication().getString(resId)
            // Removes every space from the resource text, so " 12 3 " becomes "123".
            resValue.replace(" ", "")
        }
    }

    fun isSubChannelConfigured(): Boolean {
        val subChannelId = getParam("sub_channel_id")
        val mainPackageName = getParam("main_package_name")
        // toInt throws NumberFormatException for a non-numeric id such as "abc". An id of "0" or a
        // negative id counts as not configured.
        return !TextUtils.isEmpty(subChannelId) &&
                subChannelId.toInt() > 0 &&
                !TextUtils.isEmpty(mainPackageName)
    }
}
