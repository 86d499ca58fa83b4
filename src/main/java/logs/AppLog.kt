package logs

import logging.AppLogger

/** The app's log, as the chat view model's callbacks reach it (AppLog.tree.debug). */
object AppLog {
    val tree: AppLogger get() = AppLogger
}
