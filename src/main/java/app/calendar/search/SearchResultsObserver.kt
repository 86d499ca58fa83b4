package app.calendar.search

import oz.o0_2
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the search results and hands each value to [SearchResultsCollector2].
 */

public class SearchResultsObserver(private val justPlayed: SoundSearchViewModel) {
    public suspend fun collect() {
        // Every value of the keyword sounds is passed to the collector, so each result replaces
        // all rows shown.
        o0_2(justPlayed.keywordSounds).collectLatest(SearchResultsCollector2(justPlayed)::collect)
    }
}
