package logs

import logging.AppLogger

/** The app's log, as the chat view model's callbacks reach it (AppLog.tree.debug). */
object AppLog {
    val tree: AppLogger get() = AppLogger

    /** A failure with its message (HttpErrorReader's unreadable error body). */
    @JvmStatic
    fun d(message: String?, error: Throwable) = timber.log.Timber.d(error, message)
}
