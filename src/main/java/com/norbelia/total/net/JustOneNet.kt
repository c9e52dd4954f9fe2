/*
 * Loads startup data from the server through BaseApi services and RequestHelper, and saves each
 * result into its own store: admin network params, the logged-in user's info and the app package
 * mapping. initAll starts these requests in that order. giveUserOneDayVip chains into
 * initUserInfo, so the saved user info is fetched again after a granted trial. logV2 sends a map
 * of log fields on its own IO coroutine and does not go through RequestHelper.
 */
package com.norbelia.total.net

import android.app.Activity
import app.resources.BackPressHelper
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.AppPackageMapping
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.utils.AppPackageMappingStore
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.RequestHelper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object JustOneNet {

    private const val TAG = "JustOneNet"


    fun initAll() {
        initNetWorkParams()
        initUserInfo()
        // Fetch the package mapping only when no app key is cached yet
        if (AppPackageMappingStore.getAppPackageMapping()?.app_key.isNullOrEmpty()) {
            initPackageMapping()
        }
    }

    fun initNetWorkParams() {
        val agV2AdminAPi = BaseApi.AGAPi
        // No errBlock is given, so a failed request leaves the stored admin params untouched by
        // this method.
        RequestHelper.request(
            requestBlock = { agV2AdminAPi.netWorkParams() },
            successBlock = {
                LogUtils.logDebug(TAG, " initNetWorkParams success " + it.data.toString())
                AdminParamsStore.saveAdminParams(it.data)
            }
        )
    }

    fun initPackageMapping() {
        val agV2AdminAPi = BaseApi.AGAPi
        RequestHelper.request(
            requestBlock = { agV2AdminAPi.appPackageMapping() },
            successBlock = {
                AppPackageMappingStore.saveAppPackageMapping(it.data)
            }
        )
    }

    fun initUserInfo(onSuccess: () -> Unit = {}) {
        // Both guards return before any request is made, so onSuccess is not called when the
        // device is offline or no user is logged in.
        if (!BackPressHelper.isNetworkAvailable()) {
            return
        }
        val userApi = BaseApi.v2UserAPi
        if (!LoginUtils.isLoggedIn()) {
            return
        }
        // onSuccess runs only after saveUserInfo, so callers read the refreshed data.
        RequestHelper.request(
            requestBlock = { userApi.userInfo() },
            successBlock = {
                LoginUtils.saveUserInfo(it.data)
                onSuccess()
            }
        )
    }

    /**
     * Asks the server for a one-day VIP trial. onFinish runs either way: after the refreshed
     * user info is saved when the server grants it, or at once when it refuses or fails.
     */
    fun giveUserOneDayVip(activity: Activity, onFinish: () -> Unit) {
        val vipApi = BaseApi.vipApi
        RequestHelper.request(
            requestBlock = { vipApi.giveOneDayVip() },
            successBlock = { initUserInfo(onFinish) },
            errBlock = { _, _ -> onFinish() }
        )
    }

    fun logV2(hm: HashMap<String, Any>) {
        val logApi = BaseApi.logApi
        // GlobalScope means the caller returns at once and the send is not tied to any lifecycle.
        // Any Exception from the call is logged, not rethrown.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                logApi.log(hm)
                LogUtils.logVerbose(TAG, "Crash log sent successfully")
            } catch (e: Exception) {
                LogUtils.logError(TAG, "Error sending crash log", e)
            }
        }
    }

}
