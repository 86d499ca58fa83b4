/*
 * Sends the given profile to the view model's stateFlow via suspending emit.
 */
package app.profile2

import io.ixteto.core.data.model.Profile

suspend fun ProfileEmitter(viewModel: ProfileViewModel, it: Profile) {
    viewModel.stateFlow.emit(it)
}
