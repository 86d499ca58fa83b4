package logtree

import timber.log.Timber

/** The log tree that the app plants at start: Timber's debug tree (logcat, tagged by class). */
class Logger2(val kind: Int) : Timber.DebugTree()
