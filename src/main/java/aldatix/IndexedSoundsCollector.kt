/*
 * Turns a fixed list of sounds into search items and hands them all to the sound search view model
 * in a single setSounds call when collect runs.
 */
package aldatix

import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import app.search3.SearchAdapter
import app.search3.SoundItem

internal class IndexedSoundsCollector(
    private val viewModel: SoundSearchViewModel,
    private val sounds: List<Sound>,
) {
    @Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER")
    suspend fun collect(scope: CoroutineScope) {
        val defaultConfig = SearchAdapter.DEFAULT_PAGING_CONFIG
        // Each sound gets its position in the list as its id.
        val items = sounds.mapIndexed { index, sound ->
            SoundItem(id = index.toString(), sound = sound)
        }
        // An empty sounds list still reaches setSounds, as an empty item list.
        viewModel.setSounds(items)
    }
}
