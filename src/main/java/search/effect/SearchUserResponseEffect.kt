package search.effect

/**
 * Reply key carrying the found users as a list of unchecked element type.
 */
internal data class SearchUserResponseEffect(val users: List<*>) : ReplyKey
