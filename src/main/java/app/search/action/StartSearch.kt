/*
 * Search action holding the keyword that a search should start with.
 */
package app.search.action

data class StartSearch(val keyword: String) : SearchAction
