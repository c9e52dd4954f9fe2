/*
 * Wraps the UMVerify one-click login SDK in a small state machine kept in the state field. The
 * builder creates a manager and calls initialize, which registers a token listener with the SDK,
 * sets the auth key read from AdminParamsResolver and starts a first prefetch. login() checks the
 * current LoginState before calling startAuthorization. Depending on that state it fails at once,
 * waits for a running prefetch, or starts its own prefetch. startAuthorization puts the caller's
 * listener into LoginListenerHolder and asks the SDK for a token. The SDK's token, UI-click and
 * prefetch callbacks update the shared state and report through that holder, which drops its
 * listener after delivering one result.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norbelia.total.bean.LoginResult
import com.norbelia.total.interfacee.LoginResultListener
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import resources.R
import toast.ToastUtils

/**
 * 一键登录组件
 *
 */
class UmVerifyLoginManager private constructor(
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * Error type passed to LoginResultListener.onFailure everywhere in this class. The message and
     * cause are exposed through Exception. The SDK result code is stored in a private field that
     * is not read anywhere in this class.
     */
    class LoginException(
        override val message: String,
        private val code: String = "",
        override val cause: Throwable? = null
    ) : Exception(message, cause)

    /**
     * Assigned once in initialize from UMVerifyHelper.getInstance. release checks isInitialized
     * before touching it. login and refreshPrefetch return before using it while the state is
     * UNINITIALIZED or ERROR, which are the states left when that assignment never happened or
     * initialization failed.
     */
    private lateinit var umVerifyHelper: UMVerifyHelper

    // 状态管理
    enum class LoginState {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED,
        PREFETCHING,   // 预取中状态
        PREFETCHED,    // 预取完成状态
        AUTHORIZING,
        ERROR
    }

    /**
     * Written by SDK callbacks, UI-thread code and the UI-click listener. It is also polled from
     * the background wait threads started in login, which decide what to do from its value.
     */
    private var state = LoginState.UNINITIALIZED
    /**
     * Holds at most one LoginResultListener at a time. It is filled only by startAuthorization, so
     * SDK results that arrive when no login is in progress reach nobody.
     */
    private val callbacks = LoginListenerHolder()

    companion object {
        // 检查是否已配置认证信息
        fun isAuthInfoConfigured(): Boolean {
            // Reads the same key that initialize passes to setAuthSDKInfo. Callers can use this to
            // skip building the manager when the key is missing. A null or empty value gives
            // false.
            return !TextUtils.isEmpty(AdminParamsResolver.getParam("um_sdk_auth_info"))
        }

        fun createBuilder(context: Context): LoginBuilder {
            // The application context is stored so the manager does not keep an Activity. It is
            // used for string resources and for UMVerifyHelper.getInstance.
            return LoginBuilder(context.applicationContext)
        }
    }

    /**
     * Collects a single callback and builds a manager that is already initialized. There is no
     * separate init call for callers to make.
     */
    class LoginBuilder(private val context: Context) {
        /**
         * The default is a no-op, so a builder without setListener ignores initialization
         * failures.
         */
        private var listener: () -> Unit = {}

        fun setListener(listener: () -> Unit) = apply {
            this.listener = listener
        }

        /**
         * initialize runs inside build. The stored callback becomes its onFailed. It is called
         * when the auth key is missing, when setup throws, or when the first prefetch fails. A
         * prefetch failure can arrive from the SDK after build has returned. The callback is never
         * called on success.
         */
        fun build(): UmVerifyLoginManager {
            return UmVerifyLoginManager(context).apply {
                initialize(listener)
            }
        }
    }

    // 生命周期结束时释放资源
    override fun onDestroy(owner: LifecycleOwner) {
        // Runs release when the observed lifecycle owner is destroyed. It only has an effect if
        // the manager was added as an observer of some lifecycle.
        super.onDestroy(owner)
        release()
    }

    // 释放方法
    private fun release() {
        try {
            // The login page can only be open in AUTHORIZING, so in that state it is closed before
            // the SDK config is removed.
            if (state == LoginState.AUTHORIZING) {
                umVerifyHelper.quitLoginPage()
            }
            // Guards the lateinit field in case getInstance threw during initialize.
            if (::umVerifyHelper.isInitialized) {
                umVerifyHelper.removeAuthRegisterXmlConfig()
            }
            // Clearing the listener means any SDK callback that arrives after release notifies
            // nobody.
            callbacks.clearListener()
            // Returning to UNINITIALIZED makes later login calls fail at once with init_fail.
            // refreshPrefetch also refuses from this state.
            setState(LoginState.UNINITIALIZED)
        } catch (e: Exception) {
            // Any exception from the SDK calls is only logged, so release never throws to the
            // lifecycle dispatcher.
            LogUtils.logDebug("UmVerifyUtils", "Release error: ${e.message}")
        }
    }

    // 状态切换
    private fun setState(newState: LoginState) {
        // Every state transition goes through this method, so the verbose log traces the whole
        // login sequence.
        LogUtils.logVerbose("UmVerifyUtils", "State change: $state -> $newState")
        state = newState
    }

    // 初始化方法
    private fun initialize(onFailed: () -> Unit) {
        // Early returns for an instance that is already set up or is being set up. build only
        // calls this on a new instance, whose state is UNINITIALIZED.
        if (state == LoginState.INITIALIZED || state == LoginState.PREFETCHED) return
        if (state == LoginState.INITIALIZING) return

        setState(LoginState.INITIALIZING)

        try {
            // This listener is bound to the helper for its lifetime, so it receives the result of
            // every getLoginToken call made by startAuthorization. It is registered before the
            // auth key is checked.
            umVerifyHelper = UMVerifyHelper.getInstance(context, object : UMTokenResultListener {
                /**
                 * 处理成功获取token的情况
                 */
                private fun processLoginToken(json: String) {
                    // Parses the JSON string the SDK passes to onTokenSuccess and branches on its
                    // code field. Only 600000 with a non-empty token counts as a login. 600001 and
                    // 600024 are logged only. Every other code, or a parse error, ends the attempt
                    // as a failure.
                    try {
                        val jsonObject = JSONObject(json)
                        val code = jsonObject.optString("code", "")
                        // The msg fallback comes from a string resource and appears in the error
                        // texts and the call_fail toast below.
                        val msg = jsonObject.optString("msg", context.getString(R.string.default_msg))

                        LogUtils.logVerbose("UmVerifyUtils", "processLoginToken: code=$code, msg=$msg")

                        when(code) {
                            "600001" -> {
                                // 唤起授权页成功
                                LogUtils.logVerbose("UmVerifyUtils", "Authorization page launch successful: $msg")
                            }

                            "600000" -> {
                                // A missing token or vendorName reads as an empty string, not an
                                // exception, so the empty check below has to catch it.
                                val loginToken = jsonObject.optString("token", "")
                                val vendorName = jsonObject.optString("vendorName", "")
                                // A success code without a token is still a failure, so the
                                // state moves to INITIALIZED.
                                if (loginToken.isEmpty()) {
                                    setState(LoginState.INITIALIZED)
                                    val error = context.getString(R.string.verify_fail)
                                    val exception = LoginException(error)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", exception.message)
                                    ToastUtils.showResToast(R.string.login_fail)
                                    return
                                }

                                LogUtils.logVerbose("UmVerifyUtils", "Login successful, carrier: $vendorName")
                                // The raw JSON is kept in the result next to the token and carrier
                                // name, so callers can read fields this class does not extract.
                                val loginResult = LoginResult(loginToken, vendorName, jsonObject.toString())

                                // 登录成功，关闭授权页
                                umVerifyHelper.quitLoginPage()
                                // After a successful login the state becomes PREFETCHED, not
                                // INITIALIZED. The next login therefore skips the prefetch branch
                                // and calls startAuthorization directly.
                                setState(LoginState.PREFETCHED)
                                // The holder clears its listener right after this call, so a
                                // second success callback for the same attempt would not reach the
                                // caller.
                                callbacks.notifySuccess(loginResult)
                            }

                            "600002" -> {
                                // 唤起授权页失败
                                setState(LoginState.INITIALIZED)
                                // Every failure branch in this when uses the same order. It resets
                                // the state to INITIALIZED, reports an exception carrying the code
                                // through the holder, logs, and shows a toast chosen for that
                                // code.
                                val error = "Failed to launch authorization page: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showResToast(R.string.login_fail)
                            }

                            "600004" -> {
                                // 获取运营商配置信息失败
                                setState(LoginState.INITIALIZED)
                                val error = "Failed to get carrier configuration: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showResToast(R.string.login_fail)
                            }

                            "600005" -> {
                                // 手机终端不安全
                                setState(LoginState.INITIALIZED)
                                val error = "Mobile terminal is not secure: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showResToast(R.string.safe_fail)
                            }

                            "600007" -> {
                                // 未检测到SIM卡
                                setState(LoginState.INITIALIZED)
                                val error = "No SIM card detected: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.card_fail))
                            }

                            "600008" -> {
                                // 蜂窝网络数据不可用
                                setState(LoginState.INITIALIZED)
                                val error = "Cellular network not enabled: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.data_fail))
                            }

                            "600009" -> {
                                // 无法判断运营商
                                setState(LoginState.INITIALIZED)
                                val error = "Unable to determine carrier: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.carria_fail))
                            }

                            "600010" -> {
                                // 未知异常
                                setState(LoginState.INITIALIZED)
                                val error = "Unknown exception: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.frequent_fail))
                            }

                            "600011" -> {
                                // Token获取失败
                                setState(LoginState.INITIALIZED)
                                val error = "Failed to get token: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showResToast(R.string.login_fail)
                            }

                            "600012" -> {
                                // 预取号失败
                                setState(LoginState.INITIALIZED)
                                val error = "Prefetching failed: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.unstable_fail))
                            }

                            "600013", "600014" -> {
                                // 运营商维护升级
                                setState(LoginState.INITIALIZED)
                                val error = "Carrier maintenance upgrade: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.carria_update_fail))
                            }

                            "600015" -> {
                                // 获取token等接口超时
                                setState(LoginState.INITIALIZED)
                                val error = "Interface timeout: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.timeout_fail))
                            }

                            "600021" -> {
                                // 运营商已切换
                                setState(LoginState.INITIALIZED)
                                // Unlike the other failures, this branch also restarts
                                // prefetching. The state was just set to INITIALIZED, so
                                // refreshPrefetch passes its state checks. Its default no-op
                                // onFailed means a failed re-prefetch is only logged.
                                val error = "Carrier has been switched: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.cathe_fail))

                                // 重新预取号
                                refreshPrefetch()
                            }

                            "600023" -> {
                                // 开发自定义控件耗时过长
                                setState(LoginState.INITIALIZED)
                                val error = "Custom widget loading timeout: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.ui_loading_fail))
                            }

                            "600024" -> {
                                // 终端支持认证
                                LogUtils.logVerbose("UmVerifyUtils", "Terminal supports authentication: $msg")
                            }

                            "600025" -> {
                                // 终端不支持认证
                                setState(LoginState.INITIALIZED)
                                val error = "Terminal does not support authentication: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.unsupport_fail))
                            }

                            else -> {
                                // 未知错误码
                                setState(LoginState.INITIALIZED)
                                // Any code not listed lands here. That includes an empty code when
                                // the JSON has no code field. The text passed to call_fail is the
                                // SDK's msg.
                                val error = "Login failed, error code: $msg"
                                val exception = LoginException(error, code)
                                callbacks.notifyFailure(exception)
                                LogUtils.logDebug("UmVerifyUtils", exception.message)
                                ToastUtils.showToast(context.getString(R.string.call_fail, msg))
                            }
                        }
                    } catch (e: Exception) {
                        // JSONObject throws on text that is not valid JSON. The failure is
                        // reported with the exception as cause so the caller can inspect it.
                        setState(LoginState.INITIALIZED)
                        val error = "Failed to parse token: ${e.message}"
                        val exception = LoginException(error, "", e)
                        callbacks.notifyFailure(exception)
                        LogUtils.logDebug("UmVerifyUtils", "Failed to parse token response: $json")
                        LogUtils.logDebug("UmVerifyUtils", "Parse error: ${e.message}")
                        LogUtils.logDebug("UmVerifyUtils", "Stack trace: ${Log.getStackTraceString(e)}")
                        ToastUtils.showToast(context.getString(R.string.call_fail, e.message ?: "Unknown error"))
                    }
                }

                // The SDK calls this for progress codes as well as for the final token. That is
                // why the string is parsed and dispatched on its code instead of being treated as
                // a token itself.
                override fun onTokenSuccess(token: String?) {
                    LogUtils.logDebug("UmVerifyUtils", "onTokenSuccess: ${token ?: "null"}")
                    // Progress codes keep the current state. Every terminal result below moves
                    // the state to INITIALIZED or PREFETCHED.

                    if (token.isNullOrEmpty()) {
                        // A null or empty payload fails before parsing, with the verify_fail
                        // message shown as a toast.
                        setState(LoginState.INITIALIZED)
                        val exception = LoginException("Login failed: token is empty")
                        callbacks.notifyFailure(exception)
                        LogUtils.logDebug("UmVerifyUtils", "onTokenSuccess: token is empty")
                        ToastUtils.showToast(context.getString(R.string.verify_fail))
                        return
                    }

                    // 成功获取token，处理token
                    processLoginToken(token)
                }

                // The state is reset before anything is parsed. Every path below, including the
                // catch, leaves the manager in INITIALIZED so a new login can start prefetching
                // again.
                override fun onTokenFailed(token: String?) {
                    setState(LoginState.INITIALIZED)

                    try {
                        // 检查是否为JSON格式
                        if (token != null && token.contains("{")) {
                            val jsonObject = JSONObject(token)
                            val code = jsonObject.optString("code", "")
                            val msg = jsonObject.optString("msg", "")

                            when(code) {
                                "700000" -> {
                                    // 用户取消登录
                                    val error = "User canceled login"
                                    // A user cancel reported here shows no toast. The 600031
                                    // network branch below is the only other JSON branch that also
                                    // shows none.
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                }

                                "600010" -> {
                                    // 未知异常
                                    val error = "Unknown exception: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.frequent_fail))
                                }

                                "600031" -> {
                                    // 当前网络不稳定（终端当前网络状态较差）
                                    val error = "Network error"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")

                                }

                                "600012" -> {
                                    // 预取号失败
                                    val error = "Prefetching failed: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.unstable_fail))
                                }

                                "600013", "600014" -> {
                                    // 运营商维护升级
                                    val error = "Carrier maintenance upgrade: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.carria_update_fail))
                                }

                                "600015" -> {
                                    // 获取token等接口超时
                                    val error = "Interface timeout: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.timeout_fail))
                                }

                                "600007" -> {
                                    // 未检测到SIM卡
                                    val error = "No SIM card detected: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.card_fail))
                                }

                                "600008" -> {
                                    // 蜂窝网络数据不可用
                                    val error = "Cellular network not enabled: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.data_fail))
                                }

                                "600009" -> {
                                    // 无法判断运营商
                                    val error = "Unable to determine carrier: $msg"
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.carria_fail))
                                }

                                else -> {
                                    // 未知错误码
                                    val error = "Login failed, error code: $msg"
                                    // Unlisted JSON codes use the SDK msg both in the error text
                                    // and in the call_fail toast.
                                    val exception = LoginException(error, code)
                                    callbacks.notifyFailure(exception)
                                    LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: JSON code=$code, msg=${exception.message}")
                                    ToastUtils.showToast(context.getString(R.string.call_fail, msg))
                                }
                            }
                            // Stops here so a parsed JSON payload is not reported a second time by
                            // the plain-code handling below.
                            return
                        }

                        // 非JSON格式，直接按错误码处理
                        val error: String
                        val code: String

                        // A worked case: token "600031" gives error "Network error" and code
                        // "600031", with the unstable_fail toast. Token "abc" gives "Login failed,
                        // error code: abc" with a call_fail toast built from that text. Null gives
                        // code "unknown" and the text "Login failed, error code: null".
                        when (token) {
                            "700000" -> {
                                // 用户取消了登录操作
                                error = "User canceled login"
                                code = "700000"
                            }

                            "600031" -> {
                                // 当前网络不稳定（终端当前网络状态较差）
                                error = "Network error"
                                code = "600031"
                            }

                            else -> {
                                // 其他错误
                                error = "Login failed, error code: $token"
                                code = token ?: "unknown"
                            }
                        }

                        val exception = LoginException(error, code)
                        callbacks.notifyFailure(exception)
                        LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: code: $token msg: $error")

                        // Only the plain network code gets its own toast. A plain "700000" cancel
                        // falls into the call_fail toast with "User canceled login" as its
                        // argument.
                        if (token == "600031") {
                            ToastUtils.showToast(context.getString(R.string.unstable_fail))
                        } else {
                            ToastUtils.showToast(context.getString(R.string.call_fail, error))
                        }
                    } catch (e: Exception) {
                        // Reached when the payload has a brace but does not parse. The raw token
                        // string becomes the error text.
                        val error = "Login failed, error code: $token"
                        val code = token ?: "unknown"
                        val exception = LoginException(error, code)
                        callbacks.notifyFailure(exception)
                        LogUtils.logDebug("UmVerifyUtils", "onTokenFailed: code: $token msg: $error, parse error: ${e.message}")
                        ToastUtils.showToast(context.getString(R.string.call_fail, error))
                    }
                }
            })

            // Checked after getInstance, so the token listener is already registered even when
            // setup stops here. A null or empty key leaves the state in ERROR and calls onFailed
            // once.
            val authInfo = AdminParamsResolver.getParam("um_sdk_auth_info")
            if (authInfo.isNullOrEmpty()) {
                setState(LoginState.ERROR)
                onFailed.invoke()
                LogUtils.logDebug("UmVerifyUtils", "Initialization failed: key not configured")
                return
            }

            // Setting the auth info must come before any prefetch or token request this class
            // makes.
            umVerifyHelper.setAuthSDKInfo(authInfo)
            // Handles the SDK's login-page button events. The lambda's context parameter shadows
            // the manager's context field inside this block.
            umVerifyHelper.setUIClickListener { code, context, jsonString ->
                LogUtils.logVerbose("UmVerifyUtils", "setUIClickListener: code=$code, jsonString=$jsonString")
                when(code) {
                    "700000" -> { // 点击返回按钮
                        // Both the back and the switch-method buttons close the page and report a
                        // cancel, not a failure. The caller cannot tell the two apart through the
                        // listener.
                        umVerifyHelper.quitLoginPage()
                        setState(LoginState.INITIALIZED)
                        callbacks.notifyCancel()
                        LogUtils.logVerbose("UmVerifyUtils", "User canceled login")
                    }
                    "700001" -> { // 点击切换按钮
                        umVerifyHelper.quitLoginPage()
                        setState(LoginState.INITIALIZED)
                        callbacks.notifyCancel()
                        LogUtils.logVerbose("UmVerifyUtils", "User switched to other login method")
                    }
                    else -> {
                        // Other UI codes leave the page, the state and the listener as they are.
                        LogUtils.logVerbose("UmVerifyUtils", "Unknown UI click event: $code")
                    }
                }
            }
            // The state must be INITIALIZED before the call below. refreshPrefetch returns without
            // doing anything while the state is INITIALIZING.
            setState(LoginState.INITIALIZED)
            // Passes the builder callback on, so a failed first prefetch is also reported to it.
            // That report can come long after build has returned.
            refreshPrefetch(onFailed)
        } catch (e: Exception) {
            // Any exception during setup, including from getInstance, leaves the state in ERROR
            // and calls the builder callback.
            LogUtils.logDebug("UmVerifyUtils", "Initialization failed: ${e.message}")
            setState(LoginState.ERROR)
            onFailed.invoke()
        }
    }

    /**
     * Entry point for a login attempt. Failures that happen before startAuthorization are reported
     * straight to this listener, because the holder only receives it inside startAuthorization.
     * Each branch ends in exactly one listener call or in startAuthorization, with one exception.
     * When the INITIALIZED branch's prefetch callback never arrives and the wait thread finds the
     * state no longer PREFETCHING or PREFETCHED, no call is made.
     */
    fun login(activity: Activity, listener: LoginResultListener) {
        LogUtils.logDebug("UmVerifyUtils", "login with listener")
        when(state) {
            LoginState.UNINITIALIZED,
            LoginState.INITIALIZING,
            LoginState.ERROR -> {
                // Calling login again after a failed initialization keeps failing here. initialize
                // is only run from build, so recovering needs a new manager.
                listener.onFailure(LoginException("One-click login component is uninitialized or initializing"))
                ToastUtils.showResToast(R.string.init_fail)
                return
            }
            // A second login while the page is open fails without a toast. The first attempt's
            // listener stays in the holder.
            LoginState.AUTHORIZING -> {
                LogUtils.logDebug("UmVerifyUtils", "Authorization page already exists, cannot launch again")
                listener.onFailure(LoginException("Authorization page already exists, cannot launch again"))
                return
            }
            // A prefetch started elsewhere is already running, for example the one started by
            // build. Its callback will move the state, so this branch only polls and does not
            // start another prefetch.
            LoginState.PREFETCHING -> {
                // 如果正在预取，等待一小段时间后再检查
                LogUtils.logVerbose("UmVerifyUtils", "Prefetching in progress, waiting briefly...")
                // 创建后台线程来等待预取完成
                Thread {
                    // 最多等待500毫秒
                    var waitTime = 0
                    // The thread sleeps in 50 ms steps and stops after at most 10 sleeps. For
                    // example, if the prefetch finishes at 120 ms, the loop ends after the third
                    // sleep at 150 ms. A finish after 500 ms is missed and the caller gets the
                    // prepare_fail message.
                    while (state == LoginState.PREFETCHING && waitTime < 500) {
                        Thread.sleep(50) // 小间隔高频检查
                        waitTime += 50
                    }

                    // 切回主线程
                    activity.runOnUiThread {
                        // The state is read again on the UI thread. A prefetch that failed during
                        // the wait has moved it to INITIALIZED, which also ends up in the failure
                        // branch.
                        if (state == LoginState.PREFETCHED) {
                            LogUtils.logVerbose("UmVerifyUtils", "Prefetch completed while waiting, proceeding with login")
                            startAuthorization(activity, listener)
                        } else {
                            listener.onFailure(LoginException("Prefetching in progress, please try again later"))
                            ToastUtils.showToast(context.getString(R.string.prepare_fail))
                        }
                    }
                }.start()
                return
            }

            // No prefetch has happened yet, or the last one failed. A dedicated prefetch is
            // started whose callbacks can continue straight into authorization. The AtomicBoolean
            // ensures that only one of the success callback, the failure callback and the wait
            // thread acts for this listener.
            LoginState.INITIALIZED -> {
                // 确保先预取
                LogUtils.logVerbose("UmVerifyUtils", "Starting prefetch before login")

                // 用于控制是否已处理（成功或失败）
                val prefetchDone = AtomicBoolean(false)

                // Unlike the callback in refreshPrefetch, this one continues the caller's login.
                // It posts its work to the activity's UI thread.
                val prefetchCallback = object : UMPreLoginResultListener {
                    override fun onTokenSuccess(token: String?) {
                        Log.i("UmVerifyUtils", "Prefetching successful: $token")
                        LogUtils.logInfo("UmVerifyUtils", "Prefetching successful, carrier: ${token ?: "unknown"}")
                        // The state is set before posting, so a wait thread that wakes up in
                        // between already sees PREFETCHED.
                        setState(LoginState.PREFETCHED)

                        // 处理成功情况
                        activity.runOnUiThread {
                            // 如果之前还没有处理过(失败)，则现在处理成功
                            if (prefetchDone.compareAndSet(false, true)) {
                                LogUtils.logVerbose("UmVerifyUtils", "Prefetch completed, proceeding with login immediately")
                                startAuthorization(activity, listener)
                            }
                        }
                    }

                    // The parsing below only feeds the logs. Whatever the payload is, the caller
                    // receives the same unstable-network failure.
                    override fun onTokenFailed(token: String?, code: String?) {
                        Log.e("UmVerifyUtils", "Prefetching failed: $token, $code")

                        try {
                            // 检查是否为JSON格式
                            if (token != null && token.contains("{")) {
                                val jsonObject = JSONObject(token)
                                val errorCode = jsonObject.optString("code", "")
                                val errorMsg = jsonObject.optString("msg", "")
                                Log.e("UmVerifyUtils", "Prefetching failed: JSON code=$errorCode, msg=$errorMsg")
                                LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: code=$errorCode, msg=$errorMsg")
                            } else {
                                LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: $token, $code")
                            }
                        } catch (e: Exception) {
                            Log.e("UmVerifyUtils", "Prefetching failed: parse error: ${e.message}")
                            LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: parse error: ${e.message}")
                        }

                        // Back to INITIALIZED so the next login call starts a new prefetch.
                        setState(LoginState.INITIALIZED)

                        // 处理失败情况
                        activity.runOnUiThread {
                            // 如果之前还没有处理过(成功)，则现在处理失败
                            if (prefetchDone.compareAndSet(false, true)) {
                                // Skipped when the wait thread has already reported success or the
                                // prepare_fail message for this attempt.
                                listener.onFailure(LoginException("Prefetching failed, unstable network connection"))
                                ToastUtils.showToast(context.getString(R.string.unstable_fail))
                            }
                        }
                    }
                }

                try {
                    LogUtils.logVerbose("UmVerifyUtils", "Starting prefetch process with custom callback")
                    // The state is set before the request so the wait thread below has a
                    // PREFETCHING state to poll. The failure callback and the catch both reset it.
                    setState(LoginState.PREFETCHING)
                    // Uses the same arguments that refreshPrefetch passes. Only the callback
                    // differs.
                    umVerifyHelper.accelerateLoginPage(0x002DC6C0, prefetchCallback)

                    // 后台线程最多等待500毫秒，检查预取是否已完成
                    Thread {
                        // Same 50 ms polling as the PREFETCHING branch, at most 500 ms in total.
                        // It lets the login continue even if the success callback never wins the
                        // flag.
                        var waitTime = 0
                        while (state == LoginState.PREFETCHING && waitTime < 500) {
                            Thread.sleep(50) // 每50ms检查一次
                            waitTime += 50
                        }

                        // 在主线程中处理，预取回调已处理过则不再处理
                        activity.runOnUiThread {
                            // Three outcomes are possible. If the state is PREFETCHED and the flag
                            // is still unset, authorization starts here. If the state is still
                            // PREFETCHING, the caller gets prepare_fail. If a failure callback has
                            // already moved the state to INITIALIZED, this thread does nothing,
                            // because the failure path reports the result.
                            if (state == LoginState.PREFETCHED && prefetchDone.compareAndSet(false, true)) {
                                LogUtils.logVerbose("UmVerifyUtils", "Prefetch completed while waiting, proceeding with login")
                                startAuthorization(activity, listener)
                            } else if (state == LoginState.PREFETCHING && prefetchDone.compareAndSet(false, true)) {
                                LogUtils.logVerbose("UmVerifyUtils", "Prefetch still in progress after waiting, showing message")
                                listener.onFailure(LoginException("Preparing login environment, please try again later"))
                                ToastUtils.showToast(context.getString(R.string.prepare_fail))
                            }
                        }
                    }.start()
                } catch (e: Exception) {
                    // Reached only when accelerateLoginPage throws synchronously. The state is
                    // reset and the caller is told here, since no callback will come.
                    LogUtils.logDebug("UmVerifyUtils", "Prefetching exception: ${e.message}")
                    LogUtils.logDebug("UmVerifyUtils", "Stack trace: ${Log.getStackTraceString(e)}")
                    setState(LoginState.INITIALIZED)
                    listener.onFailure(LoginException("Prefetching failed, unstable network connection"))
                    ToastUtils.showToast(context.getString(R.string.unstable_fail))
                }
                return
            }

            // A prefetch has already finished, so login goes straight to authorization below.
            LoginState.PREFETCHED -> {}
        }

        // 如果已经预取完成，直接开始授权
        startAuthorization(activity, listener)
    }

    // 授权流程
    private fun startAuthorization(activity: Activity, listener: LoginResultListener) {
        // The listener must be in the holder before getLoginToken. The SDK reports its result to
        // the token listener registered in initialize, which delivers it only through the holder.
        callbacks.setListener(listener)
        setState(LoginState.AUTHORIZING)

        try {
            // The page outcome arrives later through onTokenSuccess, onTokenFailed or the UI-click
            // listener. Each of these moves the state out of AUTHORIZING.
            umVerifyHelper.getLoginToken(activity, 5000)
        } catch (e: Exception) {
            LogUtils.logDebug("UmVerifyUtils", "Authorization page display exception: ${e.message}")
            LogUtils.logDebug("UmVerifyUtils", "Stack trace: ${Log.getStackTraceString(e)}")
            // The prefetch result is treated as still valid, so the state goes back to PREFETCHED
            // instead of INITIALIZED. The failure goes directly to the listener, and then the
            // holder is cleared so nothing is delivered twice.
            setState(LoginState.PREFETCHED)
            val error = e.message ?: "Unknown error"
            listener.onFailure(LoginException("Authorization page display exception: $error", "", e))
            ToastUtils.showToast(context.getString(R.string.call_fail, error))
            callbacks.clearListener()
        }
    }

    // 以回调函数的形式登录
    fun loginWithCallbacks(
        activity: Activity,
        onSuccess: (LoginResult) -> Unit,
        onFailure: (LoginException) -> Unit,
        onCancel: () -> Unit
    ) {
        // Convenience form of login taking three lambdas, wrapped so the rest of the class only
        // deals with LoginResultListener.
        login(activity, ResultListenerAdapter(onSuccess, onFailure, onCancel))
    }

    // 把回调函数适配为 LoginResultListener
    private class ResultListenerAdapter(
        private val successCallback: (LoginResult) -> Unit,
        private val failureCallback: (LoginException) -> Unit,
        private val cancelCallback: () -> Unit
    ) : LoginResultListener {
        /**
         * Each method forwards to the matching lambda with no extra handling.
         */
        override fun onSuccess(result: LoginResult) = successCallback.invoke(result)
        override fun onFailure(error: LoginException) = failureCallback.invoke(error)
        override fun onCancel() = cancelCallback.invoke()
    }

    // 刷新预取号
    fun refreshPrefetch(onFailed: () -> Unit = {}) {
        // Restarts the SDK prefetch so a later login can go straight to authorization. It is
        // called from initialize and after a carrier switch. Only INITIALIZED and PREFETCHED
        // actually start a prefetch. A request while PREFETCHING or INITIALIZING is dropped
        // without calling onFailed.
        if (state == LoginState.AUTHORIZING) {
            LogUtils.logDebug("UmVerifyUtils", "Authorization page is displayed, cannot refresh prefetching")
            return
        }

        // 检查是否初始化完成
        if (state == LoginState.UNINITIALIZED || state == LoginState.ERROR) {
            // onFailed is only called for the uninitialized and error states. An open login page
            // or an ongoing prefetch returns silently.
            LogUtils.logDebug("UmVerifyUtils", "Component is not initialized, cannot refresh prefetching")
            onFailed.invoke()
            return
        }

        // 正在初始化或预取中时不重复预取
        if (state != LoginState.INITIALIZED && state != LoginState.PREFETCHED) return

        LogUtils.logVerbose("UmVerifyUtils", "Refreshing prefetch, current state: $state")
        // A finished prefetch is discarded first, so the state goes from PREFETCHED through
        // INITIALIZED to PREFETCHING.
        if (state == LoginState.PREFETCHED) setState(LoginState.INITIALIZED)

        // This callback has no activity and shows no UI. Success only moves the state to
        // PREFETCHED for the next login to pick up.
        val prefetchCallback = object : UMPreLoginResultListener {
            override fun onTokenSuccess(token: String?) {
                Log.i("UmVerifyUtils", "Prefetching successful: $token")
                LogUtils.logInfo("UmVerifyUtils", "Prefetching successful, carrier: ${token ?: "unknown"}")
                setState(LoginState.PREFETCHED)
            }

            // As in login, the payload is parsed only for logging. Any content ends with the state
            // in INITIALIZED and onFailed called once.
            override fun onTokenFailed(token: String?, code: String?) {
                Log.e("UmVerifyUtils", "Prefetching failed: $token, $code")

                try {
                    // 检查是否为JSON格式
                    if (token != null && token.contains("{")) {
                        val jsonObject = JSONObject(token)
                        val errorCode = jsonObject.optString("code", "")
                        val errorMsg = jsonObject.optString("msg", "")
                        Log.e("UmVerifyUtils", "Prefetching failed: JSON code=$errorCode, msg=$errorMsg")
                        LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: code=$errorCode, msg=$errorMsg")
                    } else {
                        LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: $token, $code")
                    }
                } catch (e: Exception) {
                    Log.e("UmVerifyUtils", "Prefetching failed: parse error: ${e.message}")
                    LogUtils.logDebug("UmVerifyUtils", "Prefetching failed: parse error: ${e.message}")
                }

                setState(LoginState.INITIALIZED)
                onFailed.invoke()
            }
        }

        try {
            LogUtils.logVerbose("UmVerifyUtils", "Starting prefetch process with custom callback")
            // The state is set before the request so the concurrent login branch for PREFETCHING
            // can wait on it.
            setState(LoginState.PREFETCHING)
            umVerifyHelper.accelerateLoginPage(0x002DC6C0, prefetchCallback)
        } catch (e: Exception) {
            // A synchronous throw gets the same handling as a failure callback: back to
            // INITIALIZED and onFailed.
            LogUtils.logDebug("UmVerifyUtils", "Prefetching exception: ${e.message}")
            LogUtils.logDebug("UmVerifyUtils", "Stack trace: ${Log.getStackTraceString(e)}")
            setState(LoginState.INITIALIZED)
            onFailed.invoke()
        }
    }

    /**
     * Single-slot listener store. Each notify method calls the listener if one is set and then
     * clears it. As a result, one login attempt delivers at most one of success, failure or cancel
     * through this holder.
     */
    private class LoginListenerHolder {
        private var listener: LoginResultListener? = null

        /**
         * Replaces any earlier listener without notifying it.
         */
        fun setListener(listener: LoginResultListener) {
            this.listener = listener
        }

        fun clearListener() {
            this.listener = null
        }

        /**
         * The listener is cleared after the call, so if the listener throws, the clear does not
         * run and the listener stays set.
         */
        fun notifySuccess(result: LoginResult) {
            listener?.onSuccess(result)
            clearListener() // 触发后自动清理
        }

        fun notifyFailure(error: LoginException) {
            listener?.onFailure(error)
            clearListener() // 触发后自动清理
        }

        fun notifyCancel() {
            listener?.onCancel()
            clearListener() // 触发后自动清理
        }
    }
}
