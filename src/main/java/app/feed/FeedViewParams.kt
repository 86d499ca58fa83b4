package app.feed

/**
 * View time and feed time are plain Ints passed to events and the API.
 */
data class Params(
    val page: String,
    val otherProfileId: Int,
    val feedId: Int,
    val viewTime: Int,
    val feedTime: Int,
    val feedViewTabType: String,
    val isVoteMode: Boolean,
)

/** The params of the view time use case, under the name the app view model gives them. */
typealias FeedViewParams = Params

