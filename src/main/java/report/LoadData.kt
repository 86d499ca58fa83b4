/*
 * Holds the title and type string lists, sent together as one ReportItem event.
 */
package report

data class LoadData(
    val reportTitleList: List<String>,
    val reportTypeList: List<String>
) : ReportItem
