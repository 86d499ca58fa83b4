package io.ixteto.core.request

/**
 * Body of a report on a feed, a profile or a reply; the JSON keys are the parameter names.
 */
data class ReportRequest(
    val feed_id: Int?,
    val profile_id: Int?,
    val reply_id: Int?,
    val reason: String,
)
