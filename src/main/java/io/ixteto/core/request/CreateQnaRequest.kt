package io.ixteto.core.request

/**
 * Body of a question to support.
 */
data class CreateQnaRequest(
    val type: String,
    val content: String,
    val isAttachImage: Boolean,
)
