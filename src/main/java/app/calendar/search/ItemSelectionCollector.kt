package app.calendar.search

import app.music.category.EffectRow
import app.music.category.SoundItem

/**
 * Marks the sound row whose sound id equals [soundId] as playing and clears the flag on all other sound rows.
 */
public class ItemSelectionCollector(private val justPlayed: SoundSearchViewModel, private val soundId: Int) {
    constructor(justPlayed: SoundSearchViewModel, soundId: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(justPlayed, soundId)

    public suspend fun collect() {
        // Reads the current rows once; the new list is built from this snapshot and emitted whole,
        // so a concurrent emit in between would be overwritten.
        val songs = justPlayed.searchKeywords.value
        val listWithPlayingState = ArrayList<EffectRow>(songs.size)
        for (song in songs) {
            var row = song
            // Only sound rows carry a playing state; other rows are copied as they are.
            if (row is SoundItem) {
                // Every sound row is copied, so at most rows with this id end up playing; several
                // rows sharing the id would all be marked.
                if (row.sound.id == soundId) {
                    row = row.copy(isPlaying = true)
                } else {
                    row = row.copy(isPlaying = false)
                }
            }
            listWithPlayingState.add(row)
        }
        justPlayed.searchKeywords.emit(listWithPlayingState)
    }
}
