/*
 * Factory whose mode chooses what to build for the bottom sheet. Mode 0 builds the profile feed
 * adapter wired to three ProfileActionHandlers. Mode 2 builds a ConcatAdapter of feed and footer.
 * Mode 3 issues a liked-profiles load request, and other modes build a scroll trigger that issues
 * that request.
 */
package app.feed.likedprofiles

import androidx.recyclerview.widget.ConcatAdapter
import app.talderio.TaldeRioAdapter as ProfileFeedHolder
import app.loadmore.ScrollPageTrigger
import app.prefs2.AuthLocalRepo as SessionStore

class ProfileListProvider(
    private val fragment: LikedProfilesBottomSheet,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Handlers 0, 1 and 2 open the profile, follow it and report scroll positions.
            // cachingProfileId is read from the session once, when the adapter is created.
            0 -> ProfileFeedHolder(ProfileActionHandler(fragment, 0), ProfileActionHandler(fragment, 1), ProfileActionHandler(fragment, 2)).apply { cachingProfileId = (fragment.getViewModel().sessionStore as SessionStore).cachingProfileId }
            2 -> ConcatAdapter(fragment.feedAdapter, fragment.footerAdapter)
            3 -> {
                fragment.getViewModel().onInit(LoadLikedProfiles(fragment.feedId, fragment.isLike))
                // Unit is returned because invoke must yield Any.
                Unit
            }
            else -> ScrollPageTrigger(1) { ProfileListProvider(fragment, 3).invoke() }
        }
    }
}
