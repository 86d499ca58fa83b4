/*
 * Passes each selectedSoundState value to mappingRecommendSound. When a newer selection arrives,
 * the earlier mapping is cancelled.
 */
package app.sound2

import flowutil.asFlow
import kotlinx.coroutines.flow.collectLatest

internal class MapRecommendSoundCoroutine(private val viewModel: MusicMainViewModel) {

    suspend operator fun invoke() {
        viewModel.selectedSoundState.asFlow()
            .collectLatest(viewModel::mappingRecommendSound)
    }
}
