/*
 * Search event carrying the search keyword, which may be null.
 */
package search.event

internal data class OnSearch(val keyword: String?) : SearchEvent
