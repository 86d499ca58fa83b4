package app.editprofile.avatar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Suspends until the avatar removal flow completes, and errors are handled by the catch collector,
 * so they are not rethrown.
 */
suspend fun collectUserFlow(viewModel: EditProfileViewModel) {
    viewModel
        .removeAvatarUseCase(Unit)
        .onStart(ProfileReloadJob(viewModel, null))
        .catch(ProfileErrorCollector(null, viewModel, 0))
        .onCompletion(ProfileCompleteJob(null, viewModel, 0))
        .collect(AvatarDeleteCollector(viewModel, viewModel))
}
