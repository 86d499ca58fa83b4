/*
 * Applies eventType to the progress of this sound's id in itemListState. The select counterpart
 * updates recommendItemsState instead.
 */
package app.sound2

import io.ixteto.core.data.model.Sound

internal class SoundDeselectCoroutine(
    private val viewModel: MusicMainViewModel,
    private val sound: Sound,
    private val eventType: Int
) {

    suspend operator fun invoke() {
        viewModel.updateProgress(viewModel.itemListState, sound.id, eventType)
    }
}
