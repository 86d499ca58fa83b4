package crash

import app.crashlytics.CrashReporter

/** Records [message] under this tag in the crash reports. */
infix fun String.logCrashWhenCast(message: String) = CrashReporter.recordMessage(this, message)
