/*
 * Holds a result as a JSON string; unlike the neighbouring events, it implements no SearchEvent.
 */
package search.event

data class OnReturnResult(val json: String)
