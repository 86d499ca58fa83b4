/*
 * Marks as selected each track whose id equals effectId and all others as unselected, then assigns
 * the rebuilt list to the selected tracks state.
 */
package app.editor

import app.filter.FilterData as EffectItem
import kotlinx.coroutines.CoroutineScope

class EffectSelectionUpdater(
    private val viewModel: EditorMainViewModel,
    private val effectId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedTracksState = viewModel.selectedTracksState
        val currentList = selectedTracksState.value

        val newList = ArrayList<EffectItem>(currentList.size)

        // Every track is rebuilt with withSelected, so when no id matches, every track ends up
        // unselected.
        for (track in currentList) {
            newList.add(
                track.withSelected(
                    track.id == this.effectId
                )
            )
        }

        selectedTracksState.value = newList
    }
}
