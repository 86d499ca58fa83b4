package logging

import timber.log.Timber

/** Logs this error to the app's log. */
fun Throwable.logError() = Timber.e(this)
