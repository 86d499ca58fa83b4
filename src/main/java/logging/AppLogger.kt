package logging

import timber.log.Timber

/**
 * The app's logger: a thin front for Timber (planted at start by TimberInitializer). A section is
 * Timber's one-shot tag for the next line. The files also name it app.logging.AppLogger and
 * e20.AppLogger; their imports point here.
 */
object AppLogger {

    @JvmField
    val logger: AppLogger = this

    @JvmField
    val instance: AppLogger = this

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    /** Tags the next line logged. */
    fun setSection(section: String) {
        Timber.tag(section)
    }

    fun tag(tag: String) = setSection(tag)

    fun log(message: String?) = Timber.d(message)

    /** Logs a failure (a request's error). */
    fun log(error: Throwable) = Timber.d(error)

    fun log(tag: String, message: String?) = logTagged(tag, message)

    fun trace(message: String?) = Timber.v(message)

    /** The message is built only when it is logged. */
    fun log(message: () -> String) {
        if (Timber.treeCount > 0) Timber.d(message())
    }

    fun logTagged(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }

    fun debug(message: String?) = Timber.d(message)

    fun d(message: String?) = Timber.d(message)

    /** Logs a fragment's view creation. */
    fun onCreateView(message: String?) = Timber.d(message)

    fun v(message: String?) = Timber.v(message)

    fun info(message: String?) = Timber.i(message)

    fun logInfo(message: String?) = Timber.i(message)

    fun e(message: String?) = Timber.e(message)

    fun error(message: String?) = Timber.e(message)

    fun error(tag: String, message: String?) {
        Timber.tag(tag).e(message)
    }

    fun error(tag: String, error: Throwable) {
        Timber.tag(tag).e(error)
    }
}
