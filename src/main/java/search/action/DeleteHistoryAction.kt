/*
 * Wraps a search history item in an action whose string form reads DeleteHistory.
 */
package search.action

import io.ixteto.core.data.model.SearchHistoryItem

data class DeleteHistoryAction(
    val keyword: SearchHistoryItem
) : SearchAction {
    override fun toString(): String = "DeleteHistory(keyword=$keyword)"
}
