package app.editor

import app.binding.BaseVideoEditorBinding as EditorBinding
import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorCollector(
    private val binding: EditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the selected position emits; each value is handed to the position task
     * together with the binding.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel

        FlowCollectors.collectEach(
            viewModel.selectedIndexState,
            ViewPositionTask(binding, activity, null) as suspend (Int) -> Unit
        )
    }
}
