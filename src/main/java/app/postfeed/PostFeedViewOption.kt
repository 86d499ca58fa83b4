/*
 * Carries the feed view option type that an action asks to apply.
 */
package app.postfeed

data class PostFeedViewOption(
    val type: String
)
