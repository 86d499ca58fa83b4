/*
 * Names a reply by its id, together with a type string, as a ReportItem.
 */
package report

data class ReportReply(
    val replyId: Int,
    val type: String
) : ReportItem
