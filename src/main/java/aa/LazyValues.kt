package aa

import app.feed.action.FeedViewModel
import feedlist.removeFeed
import feedlist.replaceFeed
import feedlist.setLiked
import feedlist.setReplyCount
import feedlist.setSensitiveCover
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.MutableStateFlow

/** The feed list helpers of the feed view models (the app's changes that every feed list applies). */
object LazyValues {
    @JvmStatic
    fun applyLikeChange(viewModel: FeedViewModel, items: MutableStateFlow<List<FeedEntity>?>, feedId: Int, isLike: Boolean?) =
        setLiked(items, feedId, isLike == true)

    @JvmStatic
    fun applyPairChange(viewModel: FeedViewModel, items: MutableStateFlow<List<FeedEntity>?>, feedId: Int, replyCount: Int) =
        setReplyCount(items, feedId, replyCount)

    @JvmStatic
    fun applyFeedEntity(viewModel: FeedViewModel, items: MutableStateFlow<List<FeedEntity>?>, entity: FeedEntity) =
        replaceFeed(items, entity)

    /** The feed [feedId] was deleted: it leaves the list. */
    @JvmStatic
    fun findFeedById(viewModel: FeedViewModel, items: MutableStateFlow<List<FeedEntity>?>, feedId: Int) =
        removeFeed(items, feedId)

    @JvmStatic
    fun setDialogState(viewModel: FeedViewModel, items: MutableStateFlow<List<FeedEntity>?>, ask: Boolean) =
        setSensitiveCover(items, ask)
}
