/*
 * Collects the timeline controller's toolbar helper flow, handing each value to a
 * SubmitEffectListAction built from the session binding and a null second argument.
 */
package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import app.binding.BaseVideoEditorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes the toolbar flow of the activity's timeline controller to [ToolbarStateHandler].
 */
internal class EditorStateObserver(
    private val session: BaseVideoEditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older value when a newer one
        // arrives, and suspends until the flow completes.
        val flow = activity.timelineController.toolbarHelperFlow

        (SubmitEffectListAction(session, null) as suspend (Any?) -> Unit).let { selector ->
            flow.collectLatest(selector)
        }
    }
}
