/*
 * Loading-row list item, which the adapter shows with the search-loading layout.
 */
package chat.selection

data class LoadingData(override val id: String = "-1"): SelectionItem
