/*
 * Shows the theme screen and, before it, a warning dialog until the user confirms it once. The
 * confirmation is remembered in the default MMKV store under "theme_warn".
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.resources.ResourceIds
import app.vip.dialog.DialogHelper
import com.norbelia.total.viewmodel.ThemeViewModel
import com.tencent.mmkv.MMKV
import unnamed.ThemeScreen

class AGThemeComposeActivity : ThemeComposeHiltBaseActivity() {

    val themeViewModel: ThemeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key defaults to true, so the warning appears on a first launch and on every launch
        // until onConfirm writes false.
        if (MMKV.defaultMMKV().getBoolean("theme_warn", true)) {
            DialogHelper.show(
                this,
                title = getString(ResourceIds.resourceIdLowerT8),
                message = getString(ResourceIds.resourceIdG8),
                onConfirm = { disableThemeWarning() }
            )
        }
        setContent {
            ThemeScreen(themeViewModel = themeViewModel, context = this)
        }
    }

    private fun disableThemeWarning() {
        MMKV.defaultMMKV().encode("theme_warn", false)
    }
}
