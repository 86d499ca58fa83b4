/*
 * Builds the replacement row for a profile after a follow action. It copies the profile with new
 * following flags and keeps the old row's id and personal-profile marker.
 */
package app.profile.flow

import io.ixteto.core.data.model.Profile
import profile.follow.ProfileItem
import profile.follow.ProfileListItem

class ProfileVisibilityMapper(
    private val profile: Profile,
    private val isPublic: Boolean,
    private val isActionDelete: Boolean,
    private val profileListItem: ProfileListItem
) : (ProfileListItem) -> ProfileListItem {
    override fun invoke(it: ProfileListItem): ProfileListItem {
        val wasPublic = profile.isPublic

        // For example, a private profile with isPublic true and isActionDelete false gives
        // isFollowing false and isFollowingRequest true.
        val userIsPublic = when {
            wasPublic -> this.isPublic
            else -> this.isPublic && this.isActionDelete
        }

        // profileListItem must be a ProfileItem, or this cast throws.
        val oldProfileItem = profileListItem as ProfileItem

        val newProfile = profile.copy(
            isFollowing = userIsPublic,
            isFollowingRequest = this.isPublic
        )

        return ProfileItem(
            id = oldProfileItem.id,
            profile = newProfile,
            isPersonalProfile = oldProfileItem.isPersonalProfile
        )
    }
}
