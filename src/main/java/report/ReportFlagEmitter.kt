/*
 * Emits a type and active-flag pair on feedEventFlow, and the menu sheet dismisses on any value
 * there.
 */
package report

internal suspend fun ReportViewModel.emitReportFlag(reportType: String, isActive: Boolean) {
    feedEventFlow.emit(Pair(reportType, isActive))
}
