/*
 * Event asking the search view model to reset a blank-query, empty result.
 */
package app.calendar.search

internal data class DetectBindShimmer(val currentKeyword: String): SearchResultEvent
