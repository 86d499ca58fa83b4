/*
 * Names a feed by its id, together with a type string, as a ReportItem.
 */
package report

data class ReportFeed(
    val feedId: Int,
    val type: String
) : ReportItem
