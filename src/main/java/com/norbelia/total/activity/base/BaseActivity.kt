package com.norbelia.total.activity.base

/**
 * Base for the framework's plain screens: AGBaseActivity with a progress indicator, which is the
 * base's single loading dialog.
 */
abstract class BaseActivity : AGBaseActivity() {

    fun showProgress() {
        showLoading()
    }

    fun dismissProgress() {
        dismissLoading()
    }
}
