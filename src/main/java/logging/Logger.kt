/*
 * Sends each call to android.util.Log at the matching level. The object's own methods use
 * DEFAULT_TAG and offer only debug, info and verbose. tag() creates a new TaggedLogger that
 * carries its own tag and adds warn and error; error passes the throwable along so its stack trace
 * is logged.
 */
package logging

import android.util.Log

/** The app's log, on Android's: tagged, or under one default tag. */
object Logger {

    private const val DEFAULT_TAG = "Norbelia"

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun debug(message: String) {
        Log.d(DEFAULT_TAG, message)
    }

    fun info(message: String) {
        Log.i(DEFAULT_TAG, message)
    }

    fun verbose(message: String) {
        Log.v(DEFAULT_TAG, message)
    }

    class TaggedLogger(private val tag: String) {

        fun verbose(message: String) {
            Log.v(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(throwable: Throwable, message: String) {
            Log.e(tag, message, throwable)
        }
    }
}
