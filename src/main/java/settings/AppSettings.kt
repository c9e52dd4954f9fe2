package settings

import format.FormatOptions

/** The number format the record lists use; [preference.PreferenceController.init] sets it from the settings. */
class AppSettings private constructor() {

    var useDecimals = true

    fun loadConfig(): FormatOptions.Config = FormatOptions.Config(useDecimals)

    companion object {
        val instance = AppSettings()
    }
}
