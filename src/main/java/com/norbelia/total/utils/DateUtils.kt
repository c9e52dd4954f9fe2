/*
 * Formats epoch milliseconds as text with a caller-given SimpleDateFormat pattern. The stored
 * builder, formatter and pattern fields are not read by formatTime.
 */
package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale

object DateUtils {
    private var formatBuilder = StringBuilder()
    private var formatter = Formatter(formatBuilder, Locale.getDefault())
    private var datePattern = "yyyy-MM-dd HH:mm:ss"
    private var fileNamePattern = "yyyy_MM_dd_HH_mm_ss"

    fun formatTime(time: Long, pattern: String): String{
        // A new formatter is built on each call, in the default locale and time zone, so no
        // SimpleDateFormat instance is shared between threads.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(time))
    }
}
