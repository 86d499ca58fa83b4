package reporting

import logging.AppLogger

/** Logs an error that the caller handles and goes on from, under [tag]. */
object QrLogger {
    fun logError(tag: String, error: Throwable) = AppLogger.logTagged(tag, error.stackTraceToString())
}
