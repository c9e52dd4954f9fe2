/*
 * Inspects every response after the server answers and reads its body as a NetResponse. It reacts
 * to a few codes: it logs out, shows the token error toast, or reinitialises the package mapping.
 * Reading the body consumes it, so the interceptor hands back a rebuilt response with the same
 * text.
 */
package com.norbelia.total.net.di

import android.content.Intent
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.google.gson.Gson
import app.resources.AppContextHolder
import app.resources.ResourceIds
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import toast.ToastUtils

class TokenInterceptor : Interceptor {

    /**
     * Returns null both for a missing body and for text Gson cannot parse, so such responses
     * trigger no code action.
     */
    private fun parseResponseBody(json: String?): NetResponse? {
        return try {
            json?.let { Gson().fromJson(it, NetResponse::class.java) }
        } catch (e: Exception) {
            // 解析异常处理
            null
        }
    }

    private fun redirectToBlack() {
        // 这里你可以根据你的应用结构重新导向到适当的界面
        val context = AppContextHolder.getContext().applicationContext
        Intent(context, AGLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            context.startActivity(it)
        }
    }

    private fun redirectToLogin() {
        val context = AppContextHolder.getContext().applicationContext
        Intent(context, AGLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            context.startActivity(it)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val body = response.body
        // string() reads the whole body into memory and closes it; it can be read only once, hence
        // the new body built below.
        val bodyString = body?.string()
        val netResponse = parseResponseBody(bodyString)

        // A null code never matches, so unparsed responses skip all three checks; the codes are
        // distinct, so at most one branch runs.
        if (arrayOf(70001, 70002, 70004, 70005, 70006).contains(netResponse?.code)) {
            LogUtils.logDebugDefault("网络===$bodyString |\n 重新登录")
            LoginUtils.logout()
        }
        if (arrayOf(70003).contains(netResponse?.code)) {
            ToastUtils.showToast(ResourceIds.tokenErrorMessage)
        }

        if (arrayOf(70007).contains(netResponse?.code)) {
            JustOneNet.initPackageMapping()
        }


        // A null body comes back as an empty body with no content type.
        val newBody = ResponseBody.create(body?.contentType(), bodyString ?: "")
        return response.newBuilder().body(newBody).build()
    }
}
