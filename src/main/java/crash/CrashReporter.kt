package crash

/** The crash reporter under the package that the upload and home screens import it from. */
typealias CrashReporter = app.crashlytics.CrashReporter
