/*
 * Applies a follow update to one cached profile, then republishes the inbox with matching items
 * rebound to the new profile. Updates for profiles missing from the cache are dropped.
 */
package inbox2

import app.filter.ProfileMatcher
import app.helpers.mapMatching
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

class `FollowStateUpdater`(
    private val viewModel: BaseInboxViewModel
) {
    suspend operator fun invoke(entity: FollowEntity) {
        val existing = viewModel.profileCache[entity.profileId] ?: return
        // Public profiles are followed directly; private ones only once the request is accepted.
        val request: Profile = if (existing.isPublic) {
                    existing.copy(isFollowing = entity.isRequest)
                } else {
                    // On a private profile, a pending request (isRequest true, isAccept false)
                    // gives isFollowing false and isFollowingRequest true.
                    existing.copy(isFollowing = entity.isAccept && entity.isRequest,
                isFollowingRequest = entity.isRequest)
                }
        viewModel.profileCache.put(existing.id, request)
        // The new list is built from the current inboxState snapshot, with items picked by
        // ProfileMatcher and rewritten by ProfileMapper.
        viewModel.inboxFlow.emit(
            mapMatching(
                viewModel.inboxState.value,
                ProfileMapper(viewModel, request, 0),
                ProfileMatcher(1, existing)
            )
        )
    }
}
