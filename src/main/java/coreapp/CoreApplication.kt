package coreapp

import android.app.Application
import app.AnalyticsHelper
import app.UpdateManager
import com.kongzue.dialogx.DialogX
import com.norbelia.total.utils.FileUtils
import com.norbelia.total.utils.LanguageManager
import com.norbelia.total.utils.ProcessUtils
import com.tencent.mmkv.MMKV
import locale.LocaleChangeReceiver

/**
 * The Application base: starts what every process of the app needs before its first screen.
 * Umeng is only pre-initialised here; it starts fully once the user has agreed to the privacy
 * policy (BackPressHelper.initApplication).
 */
open class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // First: every store (KvStore, the login and settings stores) reads through MMKV.
        MMKV.initialize(this)
        // Before this process opens any WebView.
        ProcessUtils.setWebViewDataSuffix(this)
        LanguageManager.initLanguage(this)
        // Follows the system language while the user has chosen "follow system".
        LocaleChangeReceiver.register(this)
        // The dialogs of the account, VIP and update screens are DialogX's.
        DialogX.init(this)
        AnalyticsHelper.init(this)
        UpdateManager.initXUpdate(this)
        FileUtils.clearExpiredCache(this)
    }
}
