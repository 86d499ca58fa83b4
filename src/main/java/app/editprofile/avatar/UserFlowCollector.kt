/*
 * Collects the removeAvatarUseCase flow, wrapped in start, error and completion handlers, into
 * AvatarDeleteCollector.
 */
package app.editprofile.avatar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectUserFlow(viewModel: EditProfileViewModel) {
    // catch covers only the use case flow and onStart, while onCompletion below it still runs,
    // with a null cause after a handled error.
    viewModel
        .removeAvatarUseCase(Unit)
        .onStart(ProfileReloadJob(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
        .catch(ProfileErrorCollector(null, viewModel, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .onCompletion(ProfileCompleteJob(null, viewModel, 0) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
        .collect(AvatarDeleteCollector(viewModel, viewModel))
}
