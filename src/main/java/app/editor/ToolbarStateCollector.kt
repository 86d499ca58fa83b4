package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the main view model's effect flow through handler 1.
 */
internal class ToolbarStateCollector(private val activity: VEditorActivity) : suspend (CoroutineScope) -> Unit {

    /** The resumed block's form (ResumeJob): the continuation slot is not used. */
    constructor(activity: VEditorActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) {
        activity.viewModel.effect.collect(EditorFlowCollector(activity, 1))
    }
}
