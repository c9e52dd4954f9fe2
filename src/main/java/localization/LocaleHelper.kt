package localization

import android.content.Context
import java.util.Locale

/** Holds the app's language and applies it to a context's resources. */
class LocaleHelper private constructor(private var locale: Locale) {

    /** Applies the held language to the context's resources. */
    fun refresh(context: Context) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun setLanguage(context: Context, language: String, country: String) {
        locale = Locale(language, country)
        Locale.setDefault(locale)
        refresh(context)
    }

    companion object {
        private var instance: LocaleHelper? = null

        fun init(context: Context, locale: Locale) {
            instance = LocaleHelper(locale)
        }

        fun instance(): LocaleHelper = instance ?: LocaleHelper(Locale.getDefault()).also { instance = it }
    }
}
