package app.calendar.search

import util.LazyValues

/**
 * Clears the playing flag on every playing sound row and emits the result.
 */
class ItemPartitionCollector(private val justPlayed: SoundSearchViewModel) {
    constructor(justPlayed: SoundSearchViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(justPlayed)

    public suspend fun collect() {
        // The predicate only matches playing SoundItem rows, so the mapper's cast to SoundItem
        // never sees another row type.
        val sortedList = LazyValues.replaceMatching(
        justPlayed.searchKeywords.value,
        ItemPredicates.unselectMapper,
        ItemPredicates.selectedPredicate,
        )
        justPlayed.searchKeywords.emit(sortedList)
    }
}
