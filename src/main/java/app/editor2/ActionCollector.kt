/*
 * Feeds each action list that the view model's action-history state emits into a
 * SyncSelectionState made for the dialog.
 */
package app.editor2

import flows.collectEach
import kotlinx.coroutines.CoroutineScope

class ActionCollector(private val dialog: TrimmingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = dialog
        dialog.viewModel.actionsState.collectEach(SyncSelectionState(dialog))
    }
}
