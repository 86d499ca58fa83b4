package reporting

/** The crash reporter (app.crashlytics.CrashReporter), under the package the push service imports it from. */
typealias CrashReporter = app.crashlytics.CrashReporter
