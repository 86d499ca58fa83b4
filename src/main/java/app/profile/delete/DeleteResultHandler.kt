/*
 * Serves as the callback for each deletion step. It either reports the failure or moves on to the
 * next stage that actionType picks.
 */
package app.profile.delete

import app.ui.actions.GoToMainAction
import app.util2.CoroutineLauncher
import io.ixteto.core.data.exception.ResponseException

class DeleteResultHandler(deleteAccountViewModel: DeleteAccountViewModel, val actionType: Int) : (Boolean, Exception?) -> Unit {

    val viewModel = deleteAccountViewModel


    /**
     * A false result flag shows the exception and ends the chain. Otherwise actionType decides
     * what happens next.
     */
    override fun invoke(p1: Boolean, p2: Exception?) {
        // Swaps the argument order, because the flag arrives first but onResult takes the
        // exception first.
        onResult(p2, p1)
    }


    private fun onResult(exception: Exception?, result: Boolean) {
        if (!result) {
            viewModel.clearLoading()
            // A failure that is not a ResponseException, or a null one, is wrapped with
            // ResponseException.from using its message, which is null when there is no exception.
            viewModel.showError(exception as? ResponseException ?: ResponseException.from("09", exception?.message))
            return
        }
        when (actionType) {
            0 -> {
                viewModel.load(); viewModel.sendEffect(GoToMainAction(true))
            }
            // For example, a successful logout with type 1 launches the first step, whose
            // anonymous login returns here with type 0.
            1 -> CoroutineLauncher.launchInScopeFirst(viewModel) { DeleteAccountFirstStepJob(viewModel)() }
            else -> {
                // Type 2 and any other value not listed end here, with GoToMainAction(false).
                viewModel.load(); viewModel.sendEffect(GoToMainAction(false))
            }
        }
    }
}
