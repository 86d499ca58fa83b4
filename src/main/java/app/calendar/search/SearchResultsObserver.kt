/*
 * Feeds each keywordSounds value to SearchResultsCollector2, which turns it into list rows.
 */
package app.calendar.search

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the search results and hands each value to [SearchResultsCollector2].
 */

public class SearchResultsObserver(private val justPlayed: SoundSearchViewModel) {
    constructor(justPlayed: SoundSearchViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(justPlayed)

    public suspend fun collect() {
        // collectLatest cancels a collect still running when a newer value arrives, so only the
        // latest results are turned into rows.
        justPlayed.keywordSounds.asStateFlow().collectLatest(SearchResultsCollector2(justPlayed)::collect)
    }
}
