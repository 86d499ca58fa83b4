package logging

/** The crash reporter under the package the editor's collectors name it in. */
typealias CrashReporter = app.crashlytics.CrashReporter
