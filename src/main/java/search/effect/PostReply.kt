package search.effect

/**
 * Reply request bundling reply text with feed, posting and profile ids; parentId may be null.
 */
data class PostReply(
    val feedId: Int,
    val content: String,
    val parentId: Int?,
    val position: Int,
    val postingId: Int,
    val page: String,
    val otherProfileId: Int
) : ReplyRequest
