package app.profile.delete

class DeleteAccountSecondStepJob(deleteAccountViewModel: DeleteAccountViewModel) {

    val viewModel: DeleteAccountViewModel = deleteAccountViewModel

    suspend operator fun invoke() {
        // Handler type 1 launches DeleteAccountFirstStepJob after logout, so the second step
        // chains into the first once the logout succeeds.
        viewModel.authUseCase.logout2(DeleteResultHandler(viewModel, 1))
    }
}
