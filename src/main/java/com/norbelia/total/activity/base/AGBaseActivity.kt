/*
 * Base activity that chooses a window theme and system bar mode from actionBarAndStatusBar, keeps
 * one loading dialog, reports pause and resume to AnalyticsHelper, and recreates itself on
 * language change events. onCreate sets the theme before super.onCreate, then styles the status
 * bar, then registers on the default EventBus. onDestroy dismisses the dialog and unregisters.
 * Subclasses override actionBarAndStatusBar to pick a mode, and getEdgeToEdgeFlexView to have
 * system bar insets turned into padding on each resume. showLoading, isShowing and dismissLoading
 * share the dialog field, so a second showLoading updates the visible text instead of opening
 * another dialog.
 */
package com.norbelia.total.activity.base

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.AnalyticsHelper
import app.resources.R
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.view.loading.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * AG基础Activity类
 * 提供通用的Activity功能和边缘到边缘显示支持
 */
abstract class AGBaseActivity : AppCompatActivity() {

    private val TAG = "AGBaseActivity"
    /**
     * Holds at most one dialog. showLoading replaces it when none is showing, and dismissLoading
     * clears it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 动作栏和状态栏配置
     */
    open val actionBarAndStatusBar: ActionBarAndStatusBar = ActionBarAndStatusBar.NoActionBar


    /**
     * 获取需要处理insets的最终根布局的receiver
     * 子类应重写此方法以返回定义了padding的视图。
     * @return 如果不需要对此活动进行edge-to-edge处理，则返回null，否则返回实际的view
     */
    protected open fun getEdgeToEdgeFlexView(): View? {
        // Returning null makes onResume skip inset handling entirely.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window created there uses it. Because
        // the subclass's actionBarAndStatusBar is read here, it must not depend on state set later
        // in the subclass's onCreate.
        applyTheme(actionBarAndStatusBar)
        super.onCreate(savedInstanceState)
        applyActionBarStyle()
        // Registration needs the @Subscribe method onLanguageChanged. onDestroy unregisters, so
        // registering and unregistering stay paired when recreate runs.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // 如果getEdgeToEdgeFlexView返回一个视图，则应用windowInsets
        val finalView = getEdgeToEdgeFlexView()
        // FullScreen hides the bars, so no padding is applied even if a view is returned. The
        // listener is set again on every resume and replaces the earlier one on that view.
        if (finalView != null && actionBarAndStatusBar != ActionBarAndStatusBar.FullScreen) {
            applyInsetsToRoot(finalView)
        }

        AnalyticsHelper.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 应用主题
     */
    private fun applyTheme(resourceIds: ActionBarAndStatusBar) {
        // Every mode except FullScreen and None enables edge-to-edge before setting its theme.
        // None leaves the theme unchanged. CommonBackBar reuses the ActionMainBar theme.
        when (resourceIds) {
            ActionBarAndStatusBar.FullScreen -> {
                setTheme(R.style.Theme_FullScreen)
                setupFullScreen()
            }

            ActionBarAndStatusBar.NoActionBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_NoActionBar)
            }

            ActionBarAndStatusBar.WhiteActionBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_WhiteActionBar)
            }

            ActionBarAndStatusBar.ActionMainBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_ActionMainBar)
            }

            ActionBarAndStatusBar.AppWhiteNoActionBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_AppWhiteNoActionBar)
            }

            ActionBarAndStatusBar.AGAppBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_AGAppBar)

            }

            ActionBarAndStatusBar.CommonBackBar -> {
                enableEdgeToEdge()
                setTheme(R.style.Theme_ActionMainBar)
            }

            ActionBarAndStatusBar.None -> {
            }
        }
    }

    /**
     * 应用actionbar样式
     */
    private fun applyActionBarStyle() {
        // Every mode except FullScreen shows the status bar. CommonBackBar also sets up the up
        // button on the action bar that its theme provides.
        when (actionBarAndStatusBar) {
            ActionBarAndStatusBar.FullScreen -> {
                // 全屏模式，不显示状态栏
            }

            ActionBarAndStatusBar.NoActionBar -> {
                showStatusBar()
            }

            ActionBarAndStatusBar.WhiteActionBar -> {
                showStatusBar()
            }

            ActionBarAndStatusBar.ActionMainBar -> {
                showStatusBar()
            }

            ActionBarAndStatusBar.AppWhiteNoActionBar -> {
                showStatusBar()
            }

            ActionBarAndStatusBar.AGAppBar -> {
                showStatusBar()
            }

            ActionBarAndStatusBar.CommonBackBar -> {
                showStatusBar()
                initCommonActionBar()
            }

            ActionBarAndStatusBar.None -> {
                showStatusBar()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow that initCommonActionBar enables.
        if (item.itemId == android.R.id.home) {
            finish() // Handle app bar icon click
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 设置全屏模式
     */
    private fun setupFullScreen() {
        // Content draws behind the system bars and the bars are hidden; a swipe shows them
        // briefly, then they hide again.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * 显示状态栏
     */
    private fun showStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
        // 在API 30+上显式显示状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The platform controller exists only on API 30 and above. The compat controller below
            // sets the bar appearance on every level.
            window.insetsController?.show(android.view.WindowInsets.Type.statusBars())
        }

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // false asks for light status bar icons, which suit a dark background.
        controller.isAppearanceLightStatusBars = false
    }

    /**
     * 初始化通用动作栏
     * @param toolbar 工具栏
     * @param title 标题
     */
    protected fun initCommonActionBar(toolbar: Toolbar, title: String? = "") {
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The title is shown only for a non-empty title; the default "" leaves it hidden.
            actionBar.setDisplayShowTitleEnabled(!title.isNullOrEmpty())
        }
        if (!title.isNullOrEmpty()) {
            supportActionBar?.title = title
        }

        // Tapping the navigation icon closes the activity directly, apart from the home item
        // handled in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * 初始化通用动作栏
     */
    protected fun initCommonActionBar() {
        // Does nothing when the theme gives no support action bar. The title is shown only if one
        // is already set, for example from the activity label.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)

            val title = supportActionBar?.title
            if (title != null && title.isNotEmpty()) {
                actionBar.setDisplayShowTitleEnabled(true)
            } else {
                actionBar.setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * 对根视图(使用填充填充的元素)应用WindowInsets
     * @param rootView 获取填充的视图
     */
    protected fun applyInsetsToRoot(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // systemBarsInsets holds the keyboard (IME) insets and originalPadding holds the
            // system bar insets. For the bottom, the larger one wins: with the keyboard at 800 and
            // the navigation bar at 48 the bottom is 800, and with the keyboard closed the IME
            // bottom is 0, so it is 48.
            val originalPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 根据系统栏设置填充
            v.setPadding(
                originalPadding.left,
                originalPadding.top,
                originalPadding.right,
                systemBarsInsets.bottom.coerceAtLeast(originalPadding.bottom)
            )
            // Consuming the insets keeps them from reaching child views, so only this view gets
            // the padding.
            WindowInsetsCompat.CONSUMED
        }
    }


    /**
     * 隐藏加载对话框
     */
    open fun dismissLoading() {
        // Dismisses unless the activity is finishing and not yet destroyed. When called from
        // onDestroy after super, isDestroyed is true, so the dialog is dismissed there.
        if (!this.isFinishing || this.isDestroyed) {
            if (this.mLoadingDialog != null) {
                if (mLoadingDialog?.isShowing == true) {
                    this.mLoadingDialog!!.dismiss()
                    // The field is cleared only if the dialog was showing; a hidden dialog stays
                    // referenced until the next showLoading replaces it.
                    this.mLoadingDialog = null
                }
            }
        }
    }

    /**
     * 用户语言改变事件
     * @param msg 语言改变参数
     */
    @Subscribe
    fun onLanguageChanged(msg: EventbusParam.LanguageChanged) {
        // recreate runs onDestroy and onCreate again, which reapplies the theme and reloads
        // resources for the new language.
        recreate()
    }

    /**
     * 加载对话框是否在显示
     * @return 是否在显示
     */
    open fun isShowing(): Boolean {

        if (this.mLoadingDialog != null) {
            if (mLoadingDialog?.isShowing == true) {
                return true
            }
        }
        return false
    }

    /**
     * 显示加载对话框
     */
    open fun showLoading() {
        showLoading(null)
    }

    /**
     * 显示加载对话框
     * @param message 消息
     */
    open fun showLoading(message: String?) {
        // Builds a new dialog only when none is visible; otherwise it updates the visible dialog's
        // text in place.
        if (!isShowing()) {
            this.mLoadingDialog = LoadingDialog.Build(this).loadingText(message).build()
            if (mLoadingDialog != null) {
                mLoadingDialog!!.show()
            }
        } else {
            val txtMessage =
                if (this.mLoadingDialog != null) mLoadingDialog!!.findViewById<TextView>(R.id.tv_loading_text) else null
            // TextUtils.equals treats two nulls as equal, so the text is rewritten only when it
            // differs; a null message clears it.
            if (!TextUtils.equals(txtMessage?.text, message)) {
                txtMessage?.text = message
                txtMessage?.invalidate()
                txtMessage?.requestLayout()
            }
        }
    }

    /**
     * 显示加载对话框
     * @param resource 资源id
     */
    open fun showLoading(resource: Int) {
        // Looks up the string resource and passes it to the String overload.
        showLoading(getString(resource))
    }
}
