/*
 * Pushes each hasSelection value from the view model into the dialog, so the tools track whether a
 * clip is selected.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SelectionObserverCoroutine(private val dialog: TrimmingDialog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.viewModel.hasSelection.collectLatest {
            dialog.updateSelectionState(it)
        }
    }
}
