package app.editor

import bindings.EditorBinding
import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorCollector(
    private val binding: EditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the creators state emits; each value is handed to the creators action
     * together with the binding.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel

        FlowCollectors.collectEach(
            viewModel.creatorsState,
            CreatorsAction(binding, activity, null)
        )
    }
}
