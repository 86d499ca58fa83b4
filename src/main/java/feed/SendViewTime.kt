/*
 * FeedEvent carrying a feed's view and feed times plus page context.
 */
package feed

data class SendViewTime(
    val page: String,
    val otherProfileId: Int,
    val feedId: Int,
    val viewTime: Int,
    val feedTime: Int,
    val feedViewTabType:String,
    val isVoteMode:Boolean
) : FeedEvent
