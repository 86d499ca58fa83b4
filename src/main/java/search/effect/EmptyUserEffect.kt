package search.effect

/**
 * Reply key that carries only the keyword of a user search.
 */
internal data class EmptyUserEffect(val keyword: String) : ReplyKey
