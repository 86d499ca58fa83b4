/*
 * Runs account deletion through AccountDeletion with handler type 2, which on success loads data
 * and sends GoToMainAction(false).
 */
package app.profile.delete

import app.account.AccountDeletion

class DeleteAccountThirdStepJob(deleteAccountViewModel: DeleteAccountViewModel) {

    val viewModel: DeleteAccountViewModel = deleteAccountViewModel

    suspend operator fun invoke() {
        AccountDeletion.deleteAccount(viewModel.authUseCase, DeleteResultHandler(viewModel, 2))
    }

}
