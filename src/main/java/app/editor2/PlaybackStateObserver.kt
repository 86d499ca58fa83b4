/*
 * Passes every selected-clip id the view model emits, including null on deselection, to
 * ApplyCreatorsJob.
 */
package app.editor2

import flows.collectEach
import kotlinx.coroutines.CoroutineScope

class PlaybackStateObserver(private val dialog: TrimmingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = dialog
        dialog.viewModel.selectedIdState.collectEach(ApplyCreatorsJob(dialog))
    }
}
