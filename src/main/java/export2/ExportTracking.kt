package export2

/**
 * The export screen's tracker, which its view model receives from Koin. The view model reports an
 * export's info and issues itself (CrashReporter), so nothing of it is called.
 */
class ExportTracking
