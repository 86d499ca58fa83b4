/*
 * Passes the parent controller's playerEvents to a FragmentFlowCollector; returning Nothing, it
 * ends only by cancellation or exception.
 */
package app.calendar.search

import app.collector.FragmentFlowCollector

class SearchEventsCollector(private val fragment: SearchResultFragment) {

    suspend fun run(): Nothing =
        fragment.searchViewModel
            .playerEvents.collect(
                FragmentFlowCollector(fragment, 29)
            )
}
