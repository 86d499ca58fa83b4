/*
 * Collects the view model's sound state and hands each emitted value to a sound state action built
 * for the activity. The secondary constructor drops its continuation argument.
 */
package app.editor

import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorStateCollector(
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {

    /** The form the editor's started block launches it in. */
    constructor(activity: VEditorActivity, continuation: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        FlowCollectors.collectEach(viewModel.soundState, SoundStateAction(activity, null))
    }
}
