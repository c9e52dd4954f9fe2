package shared.base.core.utils

import android.app.Activity
import app.UpdateManager
import com.lxj.xpopup.interfaces.OnConfirmListener

/** Stand-in for the legacy framework's download offer: confirmed, it downloads and installs the APK. */
class DownloadClickListener(private val activity: Activity, private val url: String) : OnConfirmListener {
    override fun onConfirm() {
        UpdateManager.downloadApk(activity, url, 0) { }
    }
}
