/*
 * Input for reporting a reply, holding its id and report type.
 */
package app.profile.follow

data class ReplyReportParams(
    val replyId: Int,
    val type: String
) {
    /**
     * Prints under the label Params, not the class name.
     */
    override fun toString() = "Params(replyId=$replyId, type=$type)"
}
