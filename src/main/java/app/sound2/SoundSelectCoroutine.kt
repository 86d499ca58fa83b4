/*
 * Applies eventType to the progress of this sound's id in recommendItemsState. The deselect
 * counterpart updates itemListState instead.
 */
package app.sound2

import io.ixteto.core.data.model.Sound

internal class SoundSelectCoroutine(
    private val viewModel: MusicMainViewModel,
    private val sound: Sound,
    private val eventType: Int
) {

    suspend operator fun invoke() {
        viewModel.updateProgress(viewModel.recommendItemsState, sound.id, eventType)
    }
}
