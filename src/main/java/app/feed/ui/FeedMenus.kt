package app.feed.ui

import androidx.core.os.bundleOf
import app.analytics3.SocialEvent
import app.feed.action.BlockFeed
import app.feed.likedprofiles.LikedProfilesBottomSheet
import app.feed.more.FeedMoreBottomSheet
import app.feed2.FeedFragment
import app.gallery.data.ReplySheetLauncher
import dj.FeedTaggedProfilesBottomSheet
import io.ixteto.core.data.model.feed.FeedEntity
import report.ReportMenuFragment

// The feed screen's sheets and menus, opened from an item's buttons (FeedActionHandler) and from
// the results of the more-options sheet (FeedFragment). They are shown on the screen's child
// fragment manager, where the screen listens for their results.

object FeedMenus {

    fun reportFeed(fragment: FeedFragment<*>, feed: FeedEntity) = reportFeed(feed.id, fragment)

    fun shareFeed(fragment: FeedFragment<*>, feed: FeedEntity) = fragment.prepareAmountShare(feed)

    /** Opens the profiles that liked the feed, under its play and like totals. */
    fun showLikedProfiles(fragment: FeedFragment<*>, feed: FeedEntity) {
        val sheet = LikedProfilesBottomSheet()
        sheet.arguments = bundleOf(
            "FeedLikedProfilesBottomSheet_FeedId" to feed.id,
            "FeedLikedProfilesBottomSheet_PlayCount" to feed.readCount,
            "FeedLikedProfilesBottomSheet_LikeCount" to feed.likeCount,
            "FeedLikedProfilesBottomSheet_IsLike" to feed.isLike,
        )
        sheet.show(fragment.childFragmentManager, "FeedLikedProfilesBottomSheet")
    }

    /** Opens the profiles tagged in the feed. */
    fun showTaggedProfiles(fragment: FeedFragment<*>, feed: FeedEntity) {
        val sheet = FeedTaggedProfilesBottomSheet()
        sheet.arguments = bundleOf("FeedTaggedProfilesBottomSheet_FeedId" to feed.id)
        sheet.show(fragment.childFragmentManager, "FeedTaggedProfilesBottomSheet")
    }
}

/** Opens the report sheet for a feed; its "report_result" comes back to the screen. */
fun reportFeed(feedId: Int, fragment: FeedFragment<*>) {
    val sheet = ReportMenuFragment()
    sheet.arguments = bundleOf("TYPE" to "TYPE_FEED", "ID" to feedId)
    sheet.show(fragment.childFragmentManager, "ReportBottomSheet")
}

/** Opens the more-options sheet (share, download, delete, report); its "feed_more_result" comes back to the screen. */
fun showFeedMenu(fragment: FeedFragment<*>, feed: FeedEntity) {
    val sheet = FeedMoreBottomSheet()
    sheet.arguments = bundleOf("feed" to feed, "analytic_page" to fragment.pageKey)
    sheet.show(fragment.childFragmentManager, "FeedMoreBottomSheet")
}

/** Hides a feed from this user's list. */
fun hideFeedForUser(feedId: Int, profileId: Int, fragment: FeedFragment<*>) {
    fragment.viewModel.dispatch(BlockFeed(feedId))
}

/** Opens the feed's replies. */
fun openFeedDetail(fragment: FeedFragment<*>, feed: FeedEntity) {
    ReplySheetLauncher(feed.id, feed.profile.id, fragment).invoke()
}

/** Reports the share of a feed before its link is made. */
fun FeedFragment<*>.prepareAmountShare(feed: FeedEntity) {
    lz.f0_2.trackEvent(SocialEvent(session.sessionId, feed.profile.id, feed.id, 15))
}
