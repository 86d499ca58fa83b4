/*
 * Commits the track chosen in the preview. It stores that track's id and removes effects of
 * drawable type 0. Unless the id is "-1", it puts back the selected visual effect. The completion
 * effect is sent whether or not a track was selected.
 */
package app.editor

import app.viewmodel.sendEvent
import editor.action.CompleteApplyEffectFromPreview
import kotlinx.coroutines.CoroutineScope

class SelectedEffectUpdater(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first selected track counts; when none is selected, the effects are left as
        // they were.
        val selectedTrack = viewModel.selectedTracksState.value.firstOrNull { it.isSelected }

        if (selectedTrack != null) {
            val effectId = selectedTrack.id
            viewModel.selectedEffectId = effectId
            val otherEffects = viewModel.effects.filter { it.drawable.type != 0 }

            // The filtered copy replaces the effects list, so the add below appends to this new
            // list.
            viewModel.effects = otherEffects.toMutableList()

            // Re-add the chosen visual effect unless the selected id is "-1"
            if (effectId != "-1") {
                val visualEffect = viewModel.selectedVisualEffect
                if (visualEffect != null) {
                    viewModel.effects.add(visualEffect)
                }
            }
        }

        viewModel.sendEffect(CompleteApplyEffectFromPreview.INSTANCE)
    }
}
