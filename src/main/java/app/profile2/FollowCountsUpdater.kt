/*
 * Writes a profile's nickname and follow counts into the activity's BaseMainTabsBinding, with
 * followers on tab 0 and following on tab 1. Each label is the formatted count plus a singular or
 * plural word, or only the word when the count is zero.
 */
package app.profile2

import app.binding.BaseMainTabsBinding
import app.format.NumberFormatter as CountFormatter
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity

fun FollowCountsUpdater(profile: Profile,activity: ProfileFollowActivity) {
    val binding =    activity.binding as BaseMainTabsBinding
    binding.setNickname( profile.nickname)
    // Set follower count tab
    val followerCount = if (profile.followerCount == 0) {
        activity.getString(R.string.follower)
    } else {
        val followerCountText = CountFormatter.formatCount(profile.followerCount)
        // Only counts above 1 take the plural string: 1 gives the formatted count plus
        // R.string.follower, while 2 gives it plus R.string.followers.
        val suffix = activity.getString(if (profile.followerCount > 1) R.string.followers else R.string.follower)
        "$followerCountText $suffix"
    }
    binding.tabLayout.getTabAt(0)?.setText(followerCount)

    // Set following count tab
    val followingCount = if (profile.followingCount == 0) {
        activity.getString(R.string.following_title)
    } else {
        val followerCountText = CountFormatter.formatCount(profile.followingCount)
        val suffix = if (profile.followingCount > 1) activity.getString(R.string.followings_title) else activity.getString(R.string.following_title)
        "$followerCountText $suffix"
    }
    binding.tabLayout.getTabAt(1)?.setText(followingCount)
}
