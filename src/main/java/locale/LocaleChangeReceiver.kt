/*
 * Listens for system locale changes. Only when the stored language preference is set to follow the
 * system, it applies the new default locale through LocaleHelper and posts LanguageChanged on the
 * default EventBus. register creates the receiver, registers it for ACTION_LOCALE_CHANGED on the
 * given context and returns it, so the caller holds the instance needed to unregister it.
 */
package locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.utils.KvStore
import org.greenrobot.eventbus.EventBus
import localization.LocaleHelper
import java.util.Locale

class LocaleChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                // A missing preference makes langIsoCode null, which differs from "default", so
                // nothing is changed.
                val local = KvStore.decodeObject("ag_language", AGUILang::class.java) as AGUILang?
                // 仅在跟随系统语言时更新
                if (local?.langIsoCode != "default") {
                    return
                }
                val lang = Locale.getDefault()
                // Language and country are passed separately, for example zh and CN.
                LocaleHelper.instance().setLanguage(context, lang.language, lang.country)
                EventBus.getDefault().post(EventbusParam.LanguageChanged())
            }
        }
    }

    companion object {

        fun register(context: Context): LocaleChangeReceiver {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED)
            val receiver = LocaleChangeReceiver()
            context.registerReceiver(
                receiver,
                intentFilter,
            )

            return receiver
        }
    }
}
