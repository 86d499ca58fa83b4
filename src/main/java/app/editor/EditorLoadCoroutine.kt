/*
 * Collects the timeline controller's timelineState flow. On each emission it copies the current
 * selection into the effect panel's timelines.
 */
package app.editor

import app.binding.BaseVideoEditorBinding
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EditorLoadCoroutine(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flag = VEditorActivity.DEFAULT_FLAG
        // The emitted state is ignored. applyEditorState rereads selectedItems.value, so the panel
        // gets the selection as it stands at that moment.
        activity.timelineController.timelineState.collectLatest {
            applyEditorState(binding, activity)
        }
    }
}

/** The timeline's selected effects as they stand now go to the effect panel's timeline. */
internal fun applyEditorState(binding: BaseVideoEditorBinding, activity: VEditorActivity) =
    binding.effectAction.setTimelines(activity.timelineController.selectedItems.value)
