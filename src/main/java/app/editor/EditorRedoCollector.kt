/*
 * Builds a playback observer from the activity's binding, cast to the base editor binding, and
 * invokes it with the scope this collector was given.
 */
package app.editor

import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

class EditorRedoCollector(
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {

    /** The form the editor's started block launches it in. */
    constructor(activity: VEditorActivity, continuation: Any?) : this(activity)
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // If the activity's binding is of any other type, the cast throws a ClassCastException
        // before the observer runs.
        EditorPlaybackObserver(activity.requireBinding() as app.binding.BaseVideoEditorBinding, activity)(scope)
    }
}
