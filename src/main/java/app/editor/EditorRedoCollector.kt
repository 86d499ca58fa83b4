package app.editor

import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorRedoCollector(
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the redo state emits, passing each value to the redo action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        FlowCollectors.collectEach(viewModel.redoState, RedoStateAction(activity, null))
    }
}
