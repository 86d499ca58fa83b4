package report

import report2.ReportData

// Pairs each title with the type at the same index; any failure publishes an empty list
internal suspend fun ReportViewModel.loadReportTypes(
    reportTitleList: List<String?>,
    reportTypeList: List<String?>
) {
    try {
        val list = buildList {
            // Iterates over the titles, so a shorter type list throws and ends in the empty list.
            for (i in reportTitleList.indices) {
                val reportTitle = reportTitleList[i]
                val reportType = reportTypeList[i]

                // A pair with a null title or type is dropped rather than failing the whole list.
                val item = if (reportTitle != null && reportType != null) {
                    ReportData(reportTitle, reportType)
                } else {
                    null
                }

                if (item != null) add(item)
            }
        }
        profileEventFlow.emit(list)
    } catch (e: Exception) {
        profileEventFlow.emit(emptyList())
    }
}
