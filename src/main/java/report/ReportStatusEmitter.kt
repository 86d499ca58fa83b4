/*
 * Emits the same pair as emitReportFlag, and loadReports calls it once for each feed value.
 */
package report

internal suspend fun ReportViewModel.emitReportStatus(reportType: String, isActive: Boolean) {
    feedEventFlow.emit(Pair(reportType, isActive))
}
