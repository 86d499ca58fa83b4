/*
 * Keyword edit event; a null keyword sets the keyword state to empty.
 */
package app.search4

data class OnKeywordChange(val keyword: String?) : LoadMoreEvent
