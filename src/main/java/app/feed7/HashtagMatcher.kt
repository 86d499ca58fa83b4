/*
 * Looks up tapped text by exact name among the feed's hashtags and reports the first match; vote
 * mode or no match does nothing.
 */
package app.feed7

class HashtagMatcher(private val receiver: FeedItemViewHolder) : Function1<String, Unit> {

    override fun invoke(text: String) {
        if (receiver.feed.isVoteMode) return

        val hashTag = receiver.feed.hashTagList?.find { it.name == text }
        if (hashTag != null) {
            receiver.listener.onHashtagSelected(hashTag)
        }
    }
}
