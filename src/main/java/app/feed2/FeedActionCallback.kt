package app.feed2

import app.feed.action.ShareFeed
import io.ixteto.core.data.model.feed.FeedEntity

/** What a feed screen runs once the user is logged in; kind 1 shares the feed. */
class FeedActionCallback(private val fragment: FeedFragment<*>, private val feed: FeedEntity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        else -> fragment.viewModel.dispatch(ShareFeed(feed, fragment.pageKey))
    }
}
