/*
 * Not-found list item, which the adapter maps to the search not-found layout.
 */
package chat.selection

data class NotFoundData(override val id: String = "-1"): SelectionItem
