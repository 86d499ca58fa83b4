package reporting

import timber.log.Timber

/** Logs an error that the caller handles and goes on from, under [tag]. */
object QrLogger {
    fun logError(tag: String, error: Throwable) = Timber.tag(tag).d(error.stackTraceToString())
}
