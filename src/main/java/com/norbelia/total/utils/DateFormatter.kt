/*
 * Turns epoch-millisecond timestamps into date strings. One path uses a DatePattern layout under
 * the Chinese locale; the other uses a fixed full layout under the device locale. Both create a
 * new SimpleDateFormat per call and use the default time zone.
 */
package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatTimestamp(dateString: String, pattern: DatePattern): String {
        val simpleDateFormat = SimpleDateFormat(pattern.getPattern(), Locale.CHINA)
        // The string must hold a plain millisecond count. "1700000000000" parses, while "" or
        // "12:30" throws NumberFormatException.
        val dateObj = Date(dateString.toLong())
        return simpleDateFormat.format(dateObj)
    }

    fun formatDateTime(timestamp: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date(timestamp))
    }

    /**
     * Each constant supplies its SimpleDateFormat pattern, so a new layout needs a new constant
     * that overrides getPattern.
     */
    enum class DatePattern {
        ALL_TIME {
            override fun getPattern(): String = "yyyy-MM-dd HH:mm:ss"
        },
        ONLY_MONTH {
            override fun getPattern(): String = "yyyy-MM"
        },
        ONLY_DAY {
            override fun getPattern(): String = "yyyy-MM-dd"
        },
        ONLY_HOUR {
            override fun getPattern(): String = "yyyy-MM-dd HH"
        },
        ONLY_MINUTE {
            override fun getPattern(): String = "yyyy-MM-dd HH:mm"
        },
        ONLY_MONTH_DAY {
            override fun getPattern(): String = "MM-dd"
        },
        ONLY_MONTH_SEC {
            override fun getPattern(): String = "MM-dd HH:mm"
        },
        ONLY_TIME {
            override fun getPattern(): String = "HH:mm:ss"
        },
        ONLY_HOUR_MINUTE {
            override fun getPattern(): String = "HH:mm"
        };

        abstract fun getPattern(): String
    }
}
