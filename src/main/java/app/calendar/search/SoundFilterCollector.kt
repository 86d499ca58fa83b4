/*
 * Rewrites the search rows for one sound. The current searchKeywords value goes to
 * LazyValues.replaceMatching, in the same argument order ItemPartitionCollector uses for its
 * mapper and predicate. The mapper is built from id and the predicate from sound, and the result
 * is emitted back.
 */
package app.calendar.search

import app.sound.BackPressCallback
import io.ixteto.core.data.model.Sound
import lambdas.IntCapturingLambda
import util.LazyValues

/**
 * Replaces the rows matched for [sound] in the search rows and emits the result.
 */
public class SoundFilterCollector(private val justPlayed: SoundSearchViewModel, private val id: Int, private val sound: Sound) {
    constructor(justPlayed: SoundSearchViewModel, id: Int, sound: Sound, continuation: kotlin.coroutines.Continuation<*>?) : this(justPlayed, id, sound)

    public suspend fun collect() {
        val list = LazyValues.replaceMatching(
            justPlayed.searchKeywords.value,
            IntCapturingLambda(id, 13),
            BackPressCallback(2, sound)
        )
        // The new list becomes the flow's value, so the next reader sees the replaced rows.
        justPlayed.searchKeywords.emit(list)
    }
}
