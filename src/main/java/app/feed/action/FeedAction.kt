package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

/** The actions a feed list screen sends to its feed view model. */
interface FeedAction {
    // The other profile view model's intents, under the names it reads them by: Like loads the
    // profile (by id, else by nickname), Unlike asks for the profile's share link, Follow blocks
    // the profile, Block unblocks it.
    object Like : FeedAction

    object Unlike : FeedAction

    object Follow : FeedAction

    object Block : FeedAction
}

/** Shares the feed with the other feed lists before it is shown. */
data class PrefetchFeedAction(val entity: FeedEntity) : FeedAction

/** Asks for the feed's link to show it. */
data class ShowFeedDetailAction(val entity: FeedEntity) : FeedAction

/** Replaces the feed's copy in the list. */
data class EmitFeedUpdateAction(val entity: FeedEntity) : FeedAction

/** The effects that share a feed or a profile. */
interface ShareAction

/** The one-off events of the feed view models (the errors to show). */
interface BackPressTarget
