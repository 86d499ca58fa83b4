/*
 * Runs the unfollow use case for one profile. The start callback fires first, each emitted value
 * goes to the result callback, which then also gets the completion cause (null on success), and an
 * error also triggers the failure callback.
 */
package dj

import app.profile.follow.VisibilityParamsB
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun fetchTaggedProfiles(
    viewModel: FeedTaggedProfilesViewModel,
    profileId: Int,
    byToggleFollowButton: Boolean
) {
    val onStarted = TaggedProfilesCallback(viewModel, 4)
    val onFailed = TaggedProfilesCallback(viewModel, 5)
    val onResult = TaggedProfilesResultCallback(viewModel, 2)
    viewModel.unFollowProfileUseCase
        .execute(VisibilityParamsB(profileId, byToggleFollowButton))
        .onStart { onStarted() }
        .onCompletion { onResult(it) }
        .catch { onFailed() }
        .collect { onResult(it) }
}
