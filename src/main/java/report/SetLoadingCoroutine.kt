/*
 * Emits a report type paired with its success flag into the feed results.
 */
package report

suspend fun ReportViewModel.setLoading(key: String, value: Boolean) = feedEventFlow.emit(key to value)
