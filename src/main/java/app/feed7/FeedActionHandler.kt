/*
 * Routes one kind of feed-item event to the item's listener, with the kind number fixed at
 * construction. invoke handles kinds 1 and 3, whose value is a Boolean or a MaterialButton, and
 * sends every other kind to onClick with the value cast to View. Most branches cast the holder's
 * listener to FeedFragment<*> and then report, navigate or send analytics through f0_2.trackEvent.
 * Actions that need a signed-in user go through NavigationHelpers.runIfLoggedIn.
 */
package app.feed7

import android.view.View
import analytics.AnalyticsRequest
import app.actions.ViewInteractionRunner
import app.analytics3.SocialEvent
import app.feed.action.ViewSensitiveFeed
import app.feed.ui.hideFeedForUser
import app.feed.ui.openFeedDetail
import app.feed.ui.prepareAmountShare
import app.feed.ui.reportFeed
import app.feed.ui.showFeedMenu
import app.feed2.FeedActionCallback
import app.feed2.FeedFragment
import app.actions.ActionRunner as ProfileAction
import com.google.android.material.button.MaterialButton
import io.ixteto.app.IxteToApp
import lz.f0_2

class FeedActionHandler(private val fragment: FeedItemViewHolder, private val kind: Int) : Function1<Any, Unit> {

    /**
     * A value of the wrong type for the kind fails with ClassCastException before any work is
     * done.
     */
    override fun invoke(value: Any) {
        when (kind) {
            1 -> {
                val scrollable = value as Boolean
                fragment.onContentScrollableChanged(scrollable)
            }
            3 -> {
                val button = value as MaterialButton
                val listener = fragment.listener as FeedFragment<*>
                val feedId = fragment.feed.id
                listener.viewModel.dispatch(ViewSensitiveFeed(feedId))
            }
            else -> onClick(value as View)
        }
    }

    /**
     * Kinds 1 and 3 are not handled here, so calling onClick with them directly lands in the sound
     * branch.
     */
    fun onClick(view: View) {
        when (kind) {
            0 -> reportFeed(fragment.feed.id, fragment.listener as FeedFragment<*>)
            2 -> {
                // Nothing is selected when the feed has no candidateId.
                fragment.feed.candidateId?.let {
                    fragment.listener.onItemSelected(
                        fragment.feed.profile.nickname,
                        it.toInt(),
                        fragment.feed.profile.id,
                        fragment.feed.id
                    )
                }
            }
            4 -> {
                // The new local shadows the holder property: on its own right side fragment still
                // means the holder, but after this line it means the FeedFragment.
                val fragment = fragment.listener as FeedFragment<*>
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(fragment, null, null, null, null, ViewInteractionRunner(fragment, 10), 15)
            }
            5 -> {
                (fragment.listener as FeedFragment<*>).handleUnBlock(fragment.feed.id)
            }
            6 -> {
                showFeedMenu(fragment.listener as FeedFragment<*>, fragment.feed)
            }
            7 -> {
                // Vote mode ignores the tap. Otherwise a followed profile is unfollowed at once,
                // while a new follow goes through the sign-in gate.
                if (!fragment.feed.isVoteMode) {
                    if (fragment.feed.profile.isFollowing) {
                        (fragment.listener as FeedFragment<*>).handleUnFollow(
                            fragment.feed.profile.id,
                            fragment.feed.profile.isPublic
                        )
                    } else {
                        val profile = fragment.feed.profile
                        val fragment = fragment.listener as FeedFragment<*>
                        com.bumptech.glide.NavigationHelpers.runIfLoggedIn(fragment, null, null, null, null, ProfileAction(8, fragment, profile), 15)
                    }
                }
            }
            8 -> {
                // Feed values are read before the shadowing line, because after it fragment no
                // longer reaches the holder's feed.
                val feedId = fragment.feed.id
                val profileId = fragment.feed.profile.id
                val fragment = fragment.listener as FeedFragment<*>
                // The hide event is tracked before hideFeedForUser runs.
                val source = fragment.analytics.source
                f0_2.trackEvent(SocialEvent(source, 0, null))
                hideFeedForUser(feedId, profileId, fragment)
            }
            9 -> {
                val feedEntity = fragment.feed
                val fragment = fragment.listener as FeedFragment<*>
                // Share amounts are prepared before the sign-in gate, which then runs
                // FeedActionCallback with shareScope and the "SHARE" argument.
                fragment.prepareAmountShare(feedEntity)
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(fragment, fragment.shareScope, "SHARE", null, null, FeedActionCallback(fragment, feedEntity, 1), 12)
            }
            10 -> {
                val feedEntity = fragment.feed
                val fragment = fragment.listener as FeedFragment<*>
                val source = fragment.analytics.source
                f0_2.trackEvent(SocialEvent(source, feedEntity.profile.id, feedEntity.id, 10))
                openFeedDetail(fragment, feedEntity)
            }
            11 -> {
                if (!fragment.feed.isVoteMode) {
                    fragment.listener.onPositionChanged(fragment.feed.profile.id)
                }
            }
            else -> {
                // Any kind not listed above, for example 12, lands here. The sound event is
                // tracked even when the feed has no sound, with a null soundId, but
                // onSoundSelected is only called when a sound exists.
                if (!fragment.feed.isVoteMode) {
                    val context = fragment.binding.root.context.applicationContext as IxteToApp
                    val userId = context.mainViewModel.getCachingProfileId()
                    val soundId = fragment.feed.sound?.id
                    f0_2.trackEvent(AnalyticsRequest(userId, soundId, 23))
                    fragment.feed.sound?.let { fragment.listener.onSoundSelected(it) }
                }
            }
        }
    }
}
