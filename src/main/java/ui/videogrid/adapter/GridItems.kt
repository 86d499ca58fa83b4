package ui.videogrid.adapter

import io.ixteto.core.data.model.Profile

/** A cell of a video grid (FeedGridAdapter): a feed or its shimmer; [id] keys it. */
interface FeedGridItem {
    val id: String
}

/** A row of the sound grid's header list (SoundAdapter): the sound or its shimmer. */
interface ClearLoadingJob

/** The sound header's shimmer row, shown until the sound is loaded. */
object SetLoadingJob : ClearLoadingJob

/** A row of the hashtag grid's header list (HashTagVideoListUpdater): the hashtag or its shimmer. */
interface GridItem

/** The hashtag header's shimmer row. */
object HashTagShimmerItem : GridItem

/** The grid's footer row (HashTagVideoGridUpdater): loading, or why the list ends. */
interface HashTagItem

/** The footer while the next page loads. */
object HashTagDefaultSource : HashTagItem

/** The footer of a list with no shared feeds. */
object NoSharedFeedsItem : HashTagItem

/** The footer of a profile that doesn't exist. */
object CurrentUserNotFoundItem : HashTagItem

/** The footer of a blocked profile. */
object BlockedItem : HashTagItem

/** The footer of a private account's list. */
object PrivateAccountItem : HashTagItem

/** A row of another user's profile header list (OtherProfileAdapter). */
interface ProfileGridItem

/** The profile header's shimmer row. */
object OtherProfileShimmerItem : ProfileGridItem

/** The profile header of [profile] (null until it is loaded). */
data class LinksAction(val profile: Profile?) : ProfileGridItem

/** The header row of a profile that can't be found. */
object DeleteAllLinksAction : ProfileGridItem

// The names the shared list differ (app.diff.ItemDiffCallback) gives these row types.
typealias VideoGridItem = GridItem
typealias VideoGridHeader = ProfileGridItem
typealias VideoGridFooter = HashTagItem
