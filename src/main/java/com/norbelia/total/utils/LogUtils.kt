/*
 * Forwards each call to logging.Logger. The tagged methods set the tag on every call, while the
 * Default variants log without a tag. logError passes the throwable before the message.
 */
package com.norbelia.total.utils

import logging.Logger

object LogUtils {

    fun logVerbose(tag: String, message: String) {
        Logger.tag(tag).verbose(message)
    }

    fun logDebug(tag: String, message: String) {
        Logger.tag(tag).debug(message)
    }

    fun logInfo(tag: String, message: String) {
        Logger.tag(tag).info(message)
    }

    fun logWarn(tag: String, message: String) {
        Logger.tag(tag).warn(message)
    }

    fun logError(tag: String, message: String, throwable: Throwable) {
        Logger.tag(tag).error(throwable, message)
    }

    fun logDebugDefault(message: String) {
        Logger.debug(message)
    }

    fun logInfoDefault(message: String) {
        Logger.info(message)
    }

    fun logVerboseDefault(message: String) {
        Logger.verbose(message)
    }
}
