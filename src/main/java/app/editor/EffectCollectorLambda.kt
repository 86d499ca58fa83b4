package app.editor

import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects viewModel3.effect through the editor-effect handler. It suspends until the collecting
 * scope is cancelled.
 */
internal class EffectCollectorLambda(private val activity: VEditorActivity) : suspend (CoroutineScope) -> Unit {

    /** The resumed block's form (ResumeJob): the continuation slot is not used. */
    constructor(activity: VEditorActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) {
        activity.viewModel3.effect.collect(EditorFlowCollector(activity, 0))
    }
}
