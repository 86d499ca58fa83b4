/*
 * Rewrites one profile row's follow flags in the view model's profile list after a follow action.
 * The work holds the view model's action mutex, so follow actions that finish together cannot
 * overwrite each other's list updates.
 */
package app.profile.flow

import app.collections.ChannelListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import profile.follow.ProfileItem

class FollowToggleCollector(
    private val viewModel: ProfileFollowViewModel,
    private val userId: Int,
    private val isPublic: Boolean,
    private val isActionDelete: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionMutex.withLock {
            val allProfiles = viewModel.profilesState.value
            // Only a ProfileItem whose profile id equals userId counts; other row kinds never
            // match.
            val target = allProfiles
                .find { it is ProfileItem && it.profile.id == userId } as? ProfileItem

            // If no row matches, for example on an empty list, nothing is emitted and the list
            // stays as it was.
            target?.let { existingProfileItem ->
                val existingProfile = existingProfileItem.profile
                val profilesState = viewModel.profilesState
                val newProfiles = ChannelListCallback.sortedMap(
                    profilesState.value,
                    ProfileVisibilityMapper(existingProfile, isPublic, isActionDelete, existingProfileItem)
                ) { it is ProfileItem && it.profile.id == userId }
                profilesState.emit(newProfiles)
            }
        }
    }
}
