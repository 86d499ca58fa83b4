/*
 * Collects flow values into the trimming dialog, with kind choosing the handling: kind 0 forwards
 * each sync frame to the view model, and every other kind sets the binding's mute flag.
 */
package app.editor2

import app.viewmodel.send

import app.editor.events.SyncThumbnailFrame
import io.ixteto.lib.model.SyncFrame
import kotlinx.coroutines.flow.FlowCollector

class EditorFlowCollector(private val editor: TrimmingDialog, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val frame = value as SyncFrame
                // Reading surfaceLazy.value creates the lazy surface on first use.
                editor.viewModel.metaData = editor.surfaceLazy.value.metadataFlow.value
                editor.viewModel.send(SyncThumbnailFrame(frame))
            }

            else -> {
                editor.requireBinding().muteOriginal = value as Boolean
            }
        }
    }
}
