package records

import android.util.Log

/** Notes the user's actions on the main screen in the log. */
class Analytics private constructor() {

    fun trackEvent(event: String) {
        Log.i(TAG, event)
    }

    companion object {
        private const val TAG = "Analytics"
        private val INSTANCE = Analytics()

        @JvmStatic
        fun instance(): Analytics = INSTANCE
    }
}
