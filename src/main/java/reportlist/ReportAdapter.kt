package reportlist

/** The report sheet's reasons list (each row's tap hands its reason to the sheet). */
typealias ReportAdapter = report.reason.ReasonAdapter
