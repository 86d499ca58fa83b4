package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

/** The actions a feed list screen sends to its feed view model. */
interface FeedAction

/** Shares the feed with the other feed lists before it is shown. */
data class PrefetchFeedAction(val entity: FeedEntity) : FeedAction

/** Asks for the feed's link to show it. */
data class ShowFeedDetailAction(val entity: FeedEntity) : FeedAction

/** Replaces the feed's copy in the list. */
data class EmitFeedUpdateAction(val entity: FeedEntity) : FeedAction

/** The effects that share a feed or a profile. */
interface ShareAction
