package preference

import com.norbelia.bookkeeping.entity.Period
import java.util.Date

/** The period the main screen shows, kept across launches; this month at first. */
class PeriodController(private val preferenceController: PreferenceController) {

    /** The stored kind of period as of today; a custom range keeps its own days. */
    fun current(): Period {
        val prefs = preferenceController.preferences
        val type = prefs.getString(KEY_TYPE, Period.MONTH)!!
        return if (type == Period.CUSTOM) {
            Period(type, Date(prefs.getLong(KEY_FIRST, 0)), Date(prefs.getLong(KEY_LAST, 0)))
        } else {
            Period.current(type)
        }
    }

    fun set(period: Period) {
        preferenceController.preferences.edit()
            .putString(KEY_TYPE, period.type)
            .putLong(KEY_FIRST, period.first.time)
            .putLong(KEY_LAST, period.last.time)
            .apply()
    }

    companion object {
        private const val KEY_TYPE = "period_type"
        private const val KEY_FIRST = "period_first"
        private const val KEY_LAST = "period_last"
    }
}
