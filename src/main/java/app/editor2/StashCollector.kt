/*
 * Passes each list of editor actions that the view model's stash emits to a StashJob for the
 * dialog.
 */
package app.editor2

import flows.collectEach
import kotlinx.coroutines.CoroutineScope

class StashCollector(private val dialog: TrimmingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = dialog
        dialog.viewModel.stashState.collectEach(StashJob(dialog))
    }
}
