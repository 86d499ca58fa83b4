package search.effect

/**
 * Reply request carrying the keyword that users are searched by.
 */
internal data class SearchUserIntent(val keyword: String) : ReplyRequest
