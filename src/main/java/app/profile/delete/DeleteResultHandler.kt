package app.profile.delete

import app.ui.actions.GoToMainAction
import app.util2.CoroutineLauncher

class DeleteResultHandler(deleteAccountViewModel: DeleteAccountViewModel, val actionType: Int) : (Boolean, Exception?) -> Unit {

    val viewModel = deleteAccountViewModel


    /**
     * Both the result flag and the exception are ignored. Only actionType decides what happens
     * next.
     */
    override fun invoke(p1: Boolean, p2: Exception?) {
        onResult(p2, p1)
    }


    private fun onResult(exception: Exception?, result: Boolean) {
        // actionType 1 chains into the first step. Values 0 and 2 both reload and navigate to
        // main, differing only in the flag passed.
        when (actionType) {
            0 -> {
                viewModel.load(); viewModel.sendEffect(GoToMainAction(true))
            }
            1 -> CoroutineLauncher.launchInScopeFirst(viewModel) { DeleteAccountFirstStepJob(viewModel)() }
            else -> {
                viewModel.load(); viewModel.sendEffect(GoToMainAction(false))
            }
        }
    }
}
