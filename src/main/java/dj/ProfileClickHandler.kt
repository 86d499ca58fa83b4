/*
 * Click callback for the adapter's two actions: kind 0 opens the clicked profile's page, any other
 * kind sends FollowProfile to the view model.
 */
package dj

import io.ixteto.core.data.model.Profile

class ProfileClickHandler(private val owner: FeedTaggedProfilesBottomSheet, private val kind: Int) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        when (kind) {
            0 -> com.bumptech.glide.NavigationHelpers.openProfile(owner, profile.id, null, null, 14)
            else -> owner.actualViewModel().sendIntent(FollowProfile(profile))
        }
    }
}
