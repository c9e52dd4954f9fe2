package com.norbelia.bookkeeping.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A span of days that the records are shown for: all time, this year, month, week or day, or a
 * custom range. [first] is the start of its first day and [last] the end of its last day.
 */
class Period(val type: String, val first: Date, val last: Date) : Serializable {

    val firstDay: String get() = dayFormat().format(first)
    val lastDay: String get() = dayFormat().format(last)

    companion object {
        const val ALL_TIME = "all_time"
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
        const val WEEK = "week"
        const val CUSTOM = "custom"

        private fun dayFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /** The period of [type] that holds [now]; all time runs from 1970 to the end of today. */
        fun current(type: String, now: Date = Date()): Period {
            val start = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.MONDAY
                time = now
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val end = start.clone() as Calendar
            when (type) {
                YEAR -> {
                    start.set(Calendar.DAY_OF_YEAR, 1)
                    end.time = start.time
                    end.add(Calendar.YEAR, 1)
                }
                MONTH -> {
                    start.set(Calendar.DAY_OF_MONTH, 1)
                    end.time = start.time
                    end.add(Calendar.MONTH, 1)
                }
                WEEK -> {
                    start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    end.time = start.time
                    end.add(Calendar.WEEK_OF_YEAR, 1)
                }
                ALL_TIME -> {
                    start.timeInMillis = 0
                    end.add(Calendar.DAY_OF_MONTH, 1)
                }
                else -> end.add(Calendar.DAY_OF_MONTH, 1)
            }
            return Period(type, start.time, Date(end.timeInMillis - 1))
        }

        /** A custom range from the start of [from]'s day to the end of [to]'s day. */
        fun custom(from: Date, to: Date): Period =
            Period(CUSTOM, current(DAY, from).first, current(DAY, to).last)
    }
}
