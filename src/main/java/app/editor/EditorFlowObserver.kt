/*
 * Collects the timeline controller's filter flow, handing each value to an ApplyEffectListAction
 * built from the session binding and a null second argument.
 */
package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import app.binding.BaseVideoEditorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes the filter flow of the activity's timeline controller to [ApplyEffectListAction].
 */
internal class EditorFlowObserver(
    private val session: BaseVideoEditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older value when a newer one
        // arrives, and suspends until the flow completes.
        val flow = activity.timelineController.filterFlow

        (ApplyEffectListAction(session, null) as suspend (Any?) -> Unit).let { handler ->
            flow.collectLatest(handler)
        }
    }
}
