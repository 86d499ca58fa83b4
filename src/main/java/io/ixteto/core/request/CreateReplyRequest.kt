package io.ixteto.core.request

/**
 * Body of a new reply; parentId is set for an answer to another reply.
 */
data class CreateReplyRequest(
    val feedId: Int,
    val content: String?,
    val parentId: String?,
)
