package preference

import android.content.Context
import android.content.SharedPreferences
import settings.AppSettings

/** The user's settings, kept in the app's shared preferences. */
class PreferenceController(context: Context) {

    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Called when the main screen starts: counts the launch and hands the number format to [AppSettings]. */
    fun init() {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply()
        AppSettings.instance.useDecimals = useDecimals()
    }

    /** Whether amounts are shown with two decimal places (the default) or rounded. */
    fun useDecimals(): Boolean = preferences.getBoolean(KEY_USE_DECIMALS, true)

    fun readDefaultAccountId(): Long = preferences.getLong(KEY_DEFAULT_ACCOUNT, -1)

    fun readDefaultCurrency(): String? = preferences.getString(KEY_DEFAULT_CURRENCY, null)

    companion object {
        const val NAME = "bookkeeping_settings"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        const val KEY_USE_DECIMALS = "use_decimals"
        const val KEY_DEFAULT_ACCOUNT = "default_account"
        const val KEY_DEFAULT_CURRENCY = "default_currency"
    }
}
