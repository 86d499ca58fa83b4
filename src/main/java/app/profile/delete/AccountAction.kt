package app.profile.delete

import app.util.requireInt
import io.ixteto.core.data.model.BaseResult

/**
 * Deletes the profile the screen was opened for: the account's other profiles are looked up first,
 * so that one of them can be taken up once the deletion is done.
 */
class AccountAction(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke() {
        val profileId = viewModel.savedStateHandle.get<Int>("profileId").requireInt
        val result = viewModel.authUseCase.authRepo.getAllProfiles()
        if (result is BaseResult.Failure) {
            viewModel.clearLoading()
            viewModel.showError(result.exception)
            return
        }
        val profiles = (result as? BaseResult.Success)?.data.orEmpty()
        DeleteAccountJob(viewModel, profiles.filter { it.id != profileId })()
    }
}
