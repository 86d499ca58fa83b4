/*
 * Collects the timeline controller's undo/redo flow, handing each value to an
 * UpdateUndoRedoStateAction built from the session binding and a null second argument.
 */
package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import app.binding.BaseVideoEditorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes the undo/redo flow of the activity's timeline controller to [UndoRedoStateHandler].
 */
internal class EditorPlaybackObserver(
    private val session: BaseVideoEditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older value when a newer one
        // arrives, and suspends until the flow completes.
        val flow = activity.timelineController.undoRedoFlow

        (UpdateUndoRedoStateAction(session, null) as suspend (Any?) -> Unit).let { listener ->
            flow.collectLatest(listener)
        }
    }
}
