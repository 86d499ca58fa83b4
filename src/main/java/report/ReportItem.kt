package report

/** What the report sheet sends to ReportViewModel: a report of a profile, feed or reply, or the types to list. */
interface ReportItem

/** The report sheet's titles and types to list (LoadData). */
typealias ReportTitleData = LoadData
