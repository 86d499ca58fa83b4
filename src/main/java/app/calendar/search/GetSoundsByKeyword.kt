/*
 * Event carrying a keyword that starts a new sound search.
 */
package app.calendar.search

internal data class GetSoundsByKeyword(val keyword: String): SearchResultEvent
