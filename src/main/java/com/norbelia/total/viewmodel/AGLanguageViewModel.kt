package com.norbelia.total.viewmodel

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.AppContextHolder
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.utils.KvStore
import com.norbelia.total.utils.LanguageManager
import com.tencent.mmkv.MMKV
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * The language picker: the languages matching the search, and the three ways to choose (follow
 * the system, the language the device had at first start, or one picked from the list). A choice
 * is stored by LanguageManager and posted as LanguageChanged, on which every open screen recreates.
 */
class AGLanguageViewModel : ViewModel() {

    private val allLanguages = LanguageManager.getSupportedLanguages(AppContextHolder.getContext())
    private val _filteredLanguages = MutableLiveData(allLanguages)
    val filteredLanguages: LiveData<List<AGUILang>> = _filteredLanguages

    private fun saved(): AGUILang? = KvStore.decodeObject("ag_language", AGUILang::class.java) as AGUILang?

    private fun defaultLocale(): Locale {
        val mmkv = MMKV.defaultMMKV()
        return Locale(mmkv.getString("default_language", "") ?: "", mmkv.getString("default_country", "") ?: "")
    }

    fun isFollowingSystemLanguage(): Boolean = saved()?.langIsoCode == "default"

    fun isUsingDefaultLanguage(): Boolean {
        val saved = saved() ?: return false
        return saved.langIsoCode != "default" && saved.locale == defaultLocale()
    }

    /** Keeps the languages whose name or code contains the text, ignoring case; blank keeps all. */
    fun filterLanguages(text: String) {
        val query = text.trim()
        _filteredLanguages.value = allLanguages.filter {
            query.isEmpty() || it.showLangText.contains(query, true) || it.langIsoCode.contains(query, true)
        }
    }

    fun setDefaultLanguage(context: Context) {
        val locale = defaultLocale()
        choose(context, AGUILang(locale.toLanguageTag(), locale.displayName, locale, true))
    }

    fun setFollowSystemLanguage(context: Context) {
        val locale = Resources.getSystem().configuration.locales[0]
        choose(context, AGUILang("default", "Follow System Language", locale, true))
    }

    fun setLanguage(activity: Activity, language: AGUILang) {
        choose(activity, language)
    }

    private fun choose(context: Context, language: AGUILang) {
        LanguageManager.changeLanguage(context, language)
        LanguageManager.updateLocale(context.applicationContext, language.locale)
        allLanguages.forEach { it.select = it.langIsoCode == language.langIsoCode }
        _filteredLanguages.value = _filteredLanguages.value?.toList()
        EventBus.getDefault().post(EventbusParam.LanguageChanged())
    }
}
