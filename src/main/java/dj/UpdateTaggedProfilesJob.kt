/*
 * Emits a new list state built by combining the current list with a follow-flag visibility mapper
 * and a selected-position index mapper.
 */
package dj

import app.feed.likedprofiles.ProfileVisibilityMapper
import app.helpers.combine
import mapping.IndexMapper

internal suspend fun updateTaggedProfiles(
    viewModel: FeedTaggedProfilesViewModel,
    isFollowing: Boolean,
    isPublic: Boolean,
    selectedPosition: Int
) {
    viewModel.stateFlow3
        .emit(
            viewModel.stateFlow3.value
                .combine(ProfileVisibilityMapper(1, isFollowing, isPublic), IndexMapper(selectedPosition, 2))
        )
}
