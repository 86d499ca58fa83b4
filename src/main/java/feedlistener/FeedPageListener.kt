/*
 * Adds to FeedListener the tap callbacks of a feed row; a few carry the row's feed, holder and
 * binding, position, profile id or hashtag, while the rest take no arguments.
 */
package feedlistener

import app.binding.VideoFeedBindingBase
import app.feed.listener.FeedListener
import app.feed7.FeedItemViewHolder
import io.ixteto.core.data.model.feed.FeedEntity

/** What a feed item (FeedItemViewHolder) tells its screen: the taps on its buttons. */
interface FeedPageListener : FeedListener {

    /**
     * The only callback that gets the row's view holder and binding instead of its feed.
     */
    fun onLikeClick(holder: FeedItemViewHolder, binding: VideoFeedBindingBase)

    fun onLikeVideo()

    fun onShowTagged()

    fun onFollowUser()

    fun onReplyClick(feed: FeedEntity)

    fun onShareVideo()

    fun onShowMore()

    fun onOpenProfile(profileId: Int)

    fun onClickPlaySound()

    fun onClickContent(feed: FeedEntity)

    fun onVoteClick(feed: FeedEntity, position: Int)

    fun onOpenSetting()

    fun onClickHashtag(hashtag: String)
}
