/*
 * Starts an anonymous login through the auth session; handler type 0 then loads data and sends
 * GoToMainAction(true) once the login succeeds.
 */
package app.profile.delete

class DeleteAccountFirstStepJob(deleteAccountViewModel: DeleteAccountViewModel) {

    val viewModel: DeleteAccountViewModel = deleteAccountViewModel

    suspend operator fun invoke() {
        viewModel.authUseCase.loginAsAnonymous2(DeleteResultHandler(viewModel, 0))
    }

}
