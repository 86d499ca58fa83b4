package search.effect

/**
 * Reply key carrying a batch of further items of any element type.
 */
data class AddMoreReply(val data: List<*>) : ReplyKey
