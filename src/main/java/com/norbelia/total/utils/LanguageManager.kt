/*
 * Keeps the chosen UI language in MMKV and applies it to LocaleHelper and to a context's resource
 * configuration. initLanguage records the system language on first run, stores a follow-system
 * entry when nothing is saved, and applies the resulting locale. changeLanguage applies and
 * persists a user pick, which getSupportedLanguages then marks. A saved entry with code "default"
 * means follow the system locale.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.norbelia.total.bean.AGUILang
import com.tencent.mmkv.MMKV
import localization.LocaleHelper
import java.util.Locale

object LanguageManager {

    private const val KEY_LANG = "ag_language"
    private const val KEY_DEFAULT_LANGUAGE = "default_language"
    private const val KEY_DEFAULT_COUNTRY = "default_country"

    fun getSupportedLanguages(context: Context): List<AGUILang> {
        val langsList = listOf(
            AGUILang("en", "English", Locale.ENGLISH),
            AGUILang("zh-CN", "中文(简体)", Locale.forLanguageTag("zh-CN")),
            AGUILang("zh-TW", "中文(繁體)", Locale.forLanguageTag("zh-TW")),
            AGUILang("es", "Español", Locale.forLanguageTag("es")),
            AGUILang("ar", "العربية", Locale.forLanguageTag("ar")),
            AGUILang("hi", "हिन्दी", Locale.forLanguageTag("hi")),
            AGUILang("pt-BR", "Português (Brasil)", Locale.forLanguageTag("pt-BR")),
            AGUILang("pt-PT", "Português (Portugal)", Locale.forLanguageTag("pt-PT")),
            AGUILang("fr", "Français", Locale.FRENCH),
            AGUILang("ru", "Русский", Locale.forLanguageTag("ru")),
            AGUILang("ja", "日本語", Locale.JAPANESE),
            AGUILang("ko", "한국어", Locale.KOREAN),
            AGUILang("de", "Deutsch", Locale.GERMAN)
        )
        val languageLocale = KvStore.decodeObject(KEY_LANG, AGUILang::class.java) as AGUILang?

        langsList.forEach {
            // Clears every flag first so at most one entry ends up marked.
            it.select = false
        }

        languageLocale?.let {
            if (it.langIsoCode == "default") {
                return langsList
            }
            // Matching is by code, e.g. a saved "pt-BR" marks only the Português (Brasil) entry; a
            // saved code not in the list marks none.
            langsList.find { lang -> lang.langIsoCode == languageLocale.langIsoCode }?.select = true
        }

        return langsList
    }

    fun initLanguage(context: Application) {
        // 获取保存的语言
        val savedLanguage: AGUILang? = KvStore.decodeObject(KEY_LANG, AGUILang::class.java) as AGUILang?
        val mmkv = MMKV.defaultMMKV()
        // 本地保存默认语言
        val defaultLanguage = mmkv.getString(KEY_DEFAULT_LANGUAGE, "")
        // Only an empty stored value triggers this, so the system language and country are
        // captured once, on the first start.
        if (defaultLanguage != null && defaultLanguage.isEmpty()) {
            // 保存默认语言
            mmkv.encode(KEY_DEFAULT_LANGUAGE, Locale.getDefault().language)
            mmkv.encode(KEY_DEFAULT_COUNTRY, Locale.getDefault().country)

        }

        if (savedLanguage == null) {
            // 如果没有保存的语言，保存默认语言，首次进入我们默认采用系统语言，此时保存“跟随系统”
            val locale =  Locale.getDefault()
            // The stored entry carries code "default", so later starts take the follow-system
            // branch.
            KvStore.encodeObject(KEY_LANG, AGUILang("default", "Follow System Language", locale,true))

            LocaleHelper.init(context, locale)
            LocaleHelper.instance().refresh(context)
            updateLocale(context, locale)
            return
        }

        if (savedLanguage.langIsoCode == "default") {
            val locale = Locale.getDefault()
            val systemLanguage = locale.language
            val systemCountry = locale.country
            // The locale is rebuilt from language and country alone, and each start reads the
            // current system locale again.
            LocaleHelper.init(context, Locale(systemLanguage, systemCountry))
            LocaleHelper.instance().refresh(context)
            updateLocale(context, locale)
            return
        }

        // 应用保存的语言
        val locale = Locale(savedLanguage.locale.language, savedLanguage.locale.country)
        LocaleHelper.init(context, locale)
        updateLocale(context, locale)

    }

    fun changeLanguage(context: Context, lang: AGUILang) {
        LocaleHelper.instance().setLanguage(context, lang.locale.language, lang.locale.country)
        updateLocale(context, lang.locale)
        // Persisting last means initLanguage reapplies this choice on the next start.
        KvStore.encodeObject(KEY_LANG, lang)
    }

    fun updateLocale(context: Context, locale: Locale) {
        val config = context.resources.configuration
        // The context's own configuration is changed in place and pushed back, affecting only that
        // context's resources.
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
