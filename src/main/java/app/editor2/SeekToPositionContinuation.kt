/*
 * Moves the editor to a position. It publishes the position, seeks the player, and then asks the
 * timeline to smooth-scroll toward it.
 */
package app.editor2

import io.ixteto.ui.ve.editor.trim.model.VEditorTrimmingEffect

internal class SeekToPositionContinuation(val viewModel: EditorViewModel, val position: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.mutablePosition.emit(position)
        viewModel.player.seekTo(position)
        // The scroll distance is the position's pixel offset minus the current scroll offset,
        // truncated to an int. Example: 0.1 × 5000 − 300 = 200.
        viewModel.sendEffect(
            VEditorTrimmingEffect.SmoothScrollBy((viewModel.pixelsPerMs * position - viewModel.scrollOffset).toInt())
        )
    }
}
