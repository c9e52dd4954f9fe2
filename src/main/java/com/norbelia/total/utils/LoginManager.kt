/*
 * Coordinates sign-in by opening AGLoginActivity, tracking whether a login is running, and sending
 * the outcome to listeners. Listeners registered with addCallback are held weakly and receive each
 * result through the main looper. A LoginSession launches the screen from a FragmentActivity, sets
 * the shared in-progress flag and watches the host's lifecycle. Returning to the host after it
 * paused triggers a LoginUtils check, and the result goes first to the session's own callback and
 * then to the registered listeners.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.resources.ValueResources
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import toast.ToastUtils
import java.lang.ref.WeakReference

/**
 * 登录管理器
 * 提供统一的登录入口和回调管理
 */
object LoginManager {

    /**
     * Weak references let a registered screen be garbage-collected without calling removeCallback.
     * All access is synchronized on this list.
     */
    private val callbacks = mutableListOf<WeakReference<LoginCallback>>()
    /**
     * Guards only isLoginInProgress and is separate from the monitor on callbacks.
     */
    private val lock = Any()

    // 防止重复跳转登录页面
    private var isLoginInProgress = false

    fun addCallback(callback: LoginCallback) {
        synchronized(callbacks) {
            // Prunes dead entries before adding, so the list does not keep growing. Adding the
            // same callback twice stores two entries, and that callback is then notified twice.
            callbacks.removeAll { it.get() == null }
            callbacks.add(WeakReference(callback))

        }
    }

    fun removeCallback(callback: LoginCallback) {
        synchronized(callbacks) {
            callbacks.removeAll { it.get() == callback || it.get() == null }
        }
    }

    /**
     * 启动登录流程
     */
    fun startLogin(context: Context) {
        // An activity host goes through a session with no callback, so the result reaches only
        // registered listeners. Any other context needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        if (context is FragmentActivity) {
            createLoginSession(context).launch()
        } else {
            val intent = Intent(context, AGLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 未登录时提示并跳转登录页，关闭当前页面
     *
     * @return 当前是否已登录
     */
    fun requireLogin(activity: FragmentActivity): Boolean {
        if (!LoginUtils.isLoggedIn()) {
            ToastUtils.show(ValueResources.loginRequiredTip)
            startLogin(activity)
            // The calling page is finished right after login is launched, so a false return means
            // the page is closing.
            activity.finish()
            return false
        }
        return true
    }

    /**
     * 处理登录失败
     */
    fun postLoginFailure(status: LoginFailedStatus) {
        // Posting to the main looper delivers results on the UI thread even when this is called
        // from a background thread. The in-progress flag is reset only after every listener has
        // run.
        Handler(Looper.getMainLooper()).post {
            synchronized(callbacks) {
                callbacks.removeAll { it.get() == null }
                callbacks.forEach { ref ->
                    val callback = ref.get()
                    callback?.onFailure(status)
                }
            }
            synchronized(lock) {
                isLoginInProgress = false
            }
        }
    }

    /**
     * 登录成功处理
     */
    fun postLoginSuccess(userInfo: AGV2UserInfo) {
        Handler(Looper.getMainLooper()).post {
            synchronized(callbacks) {
                callbacks.removeAll { it.get() == null }
                callbacks.forEach { ref ->
                    val callback = ref.get()
                    callback?.onSuccess(userInfo)
                }
            }
            synchronized(lock) {
                isLoginInProgress = false
            }

        }
    }

    /**
     * 登录会话类，管理单次登录流程
     */
    class LoginSession(private val activity: FragmentActivity) {
        /**
         * Optional per-session listener set by withCallback. It is called directly, before the
         * broadcast to registered listeners.
         */
        private var callback: LoginCallback? = null
        private val identityHash = System.identityHashCode(activity)

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // 当Activity销毁时，移除自身观察器避免内存泄漏
                    val lifecycle = owner.lifecycle
                    lifecycle.removeObserver(this)
                }
            })
        }

        /**
         * Returns this for chaining, as in createLoginSession(activity).withCallback(cb).launch().
         * It must be set before launch to receive the result.
         */
        fun withCallback(callback: LoginCallback): LoginSession {
            this.callback = callback
            return this
        }

        fun launch() {
            // When already signed in, success is reported at once. The login screen is not opened
            // and the in-progress flag is not touched.
            if (LoginUtils.isLoggedIn()) {
                // The !! relies on isLoggedIn implying that getUserInfo is non-null.
                val userInfo = LoginUtils.getUserInfo()!!
                callback?.onSuccess(userInfo)
                postLoginSuccess(userInfo)
                return
            }

            // Activity状态检查
            if (activity.isFinishing || activity.isDestroyed) {
                Log.e("AGLoginManager", "Activity已销毁或正在销毁，无法执行登录")
                callback?.onFailure(LoginFailedStatus.ACTIVITY_INVALID)
                postLoginFailure(LoginFailedStatus.ACTIVITY_INVALID)
                return
            }

            // 防重复启动检查
            synchronized(lock) {
                // A second launch while the flag is set returns without calling its own callback.
                // Registered listeners still get the first session's result.
                if (isLoginInProgress) {
                    Log.w("AGLoginManager", "登录已在进行中，忽略此请求")
                    return // 已在登录中，直接返回
                }
                isLoginInProgress = true
            }

            try {
                // 创建Intent
                val intent = Intent(activity, AGLoginActivity::class.java)
                activity.startActivity(intent)
                // 启动超时监控
                startLoginTimeout()
            } catch (e: Exception) {
                // 处理可能的异常情况
                Log.e("AGLoginManager", "启动登录页面失败", e)
                // The flag is cleared first so this failure does not block a later attempt.
                clearLoginInProgress()
                callback?.onFailure(LoginFailedStatus.EXCEPTION)
                postLoginFailure(LoginFailedStatus.EXCEPTION)
            }
        }

        private fun clearLoginInProgress() {
            synchronized(lock) {
                isLoginInProgress = false
            }
        }

        private fun startLoginTimeout() {
            val startTime = System.currentTimeMillis()
            var hasLeftActivity = false // 标记用户是否已离开当前Activity
            var isTimeoutPending = true // 标记超时处理是否应该执行

            // The observer and the delayed timeout runnable share hasLeftActivity and
            // isTimeoutPending as captured locals. Both run on the main thread, so whichever acts
            // first turns isTimeoutPending off and the other then does nothing.
            val observer = object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    // 当登录Activity启动后，当前Activity会pause
                    hasLeftActivity = true
                    Log.d("AGLoginManager", "Activity onPause - 已离开当前页面")
                }

                override fun onResume(owner: LifecycleOwner) {
                    Log.d("AGLoginManager", "Activity onResume - 返回当前页面，hasLeftActivity: $hasLeftActivity")
                    // Adding an observer to a resumed host replays ON_RESUME at once.
                    // hasLeftActivity is still false at that point, so the replay is ignored.
                    if (hasLeftActivity && isTimeoutPending) {
                        // 只有在离开过当前页面且超时处理应该执行时才回来，表示登录流程可能已完成
                        isTimeoutPending = false // 取消超时处理
                        // Removing the observer makes the check one-shot, so later pause/resume
                        // cycles of the host start no more checks.
                        owner.lifecycle.removeObserver(this)

                        // 延迟处理登录结果，确保Activity完全恢复
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Example: the host resumes 300 ms after launch, so the check runs at
                            // about 800 ms. That is under 1000 ms, so it retries at about 1800 ms.
                            checkLoginResult(startTime)
                        }, 500)
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Activity销毁时，同时清理本地标志
                    Log.d("AGLoginManager", "Activity onDestroy - 清理登录状态")
                    isTimeoutPending = false
                    owner.lifecycle.removeObserver(this)
                    // 确保本地标志被清理
                    this@LoginSession.clearLoginInProgress()
                }
            }

            activity.lifecycle.addObserver(observer)

            // 5分钟超时保护机制
            Handler(Looper.getMainLooper()).postDelayed({
                // After 300 000 ms with no return to the host, the session unregisters the
                // observer and clears the flag. No callback is called, so nobody hears about this
                // attempt.
                if (isTimeoutPending && !activity.isFinishing && !activity.isDestroyed) {
                    Log.w("AGLoginManager", "登录超时，移除监听器")
                    isTimeoutPending = false
                    activity.lifecycle.removeObserver(observer)
                    this@LoginSession.clearLoginInProgress()
                }
            }, 300_000)
        }

        private fun checkLoginResult(startTime: Long) {
            try {
                val currentTime = System.currentTimeMillis()
                // The duration counts from startLoginTimeout, just after startActivity, not from
                // the resume.
                val loginDuration = currentTime - startTime

                Log.d("AGLoginManager", "处理登录结果，登录持续时间: ${loginDuration}ms")

                // 如果登录持续时间过短，延迟后再次检查
                if (loginDuration < 1000) { // 小于1秒
                    Log.d("AGLoginManager", "登录时间太短，延迟再次检查")
                    Handler(Looper.getMainLooper()).postDelayed({
                        checkLoginResult(startTime)
                    }, 1000)
                    // The finally block still runs on this return, so the in-progress flag is
                    // already cleared while the recheck is pending.
                    return
                }

                // 检查用户登录状态
                if (LoginUtils.isLoggedIn()) {
                    val userInfo = LoginUtils.getUserInfo()!!
                    Log.d("AGLoginManager", "登录成功: ${userInfo.isVip}")
                    callback?.onSuccess(userInfo)
                    postLoginSuccess(userInfo)
                } else {
                    Log.d("AGLoginManager", "登录取消或失败")
                    // Any signed-out state found after returning is reported as CANCEL.
                    callback?.onFailure(LoginFailedStatus.CANCEL)
                    postLoginFailure(LoginFailedStatus.CANCEL)
                }
            } finally {
                // 确保总是清理本地标志
                clearLoginInProgress()
            }
        }
    }

    /**
     * 创建登录会话
     */
    fun createLoginSession(activity: FragmentActivity): LoginSession {
        // Each call builds a fresh session with its own callback and observers. The only state
        // shared across sessions is the in-progress flag and the listener list.
        return LoginSession(activity)
    }
}
