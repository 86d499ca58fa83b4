package logs

/** The app's log, as HttpErrorReader reaches it. */
object AppLog {
    /** A failure with its message (HttpErrorReader's unreadable error body). */
    @JvmStatic
    fun d(message: String?, error: Throwable) = timber.log.Timber.d(error, message)
}
