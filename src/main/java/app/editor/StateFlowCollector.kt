package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the isLoading flow, whose values reach showLoading as Booleans.
 */
internal class StateFlowCollector(private val activity: VEditorActivity) : suspend (CoroutineScope) -> Unit {

    /** The resumed block's form (ResumeJob): the continuation slot is not used. */
    constructor(activity: VEditorActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) {
        activity.viewModel3.isLoading.collect(EditorFlowCollector(activity, 2))
    }
}
