package search.effect

/**
 * Reply key that holds only a search keyword; it is a distinct type from EmptyUserEffect.
 */
internal data class SearchingUserEffect(val keyword: String) : ReplyKey
