/*
 * Wraps a search history item in an action whose string form reads AddHistory.
 */
package search.action

import io.ixteto.core.data.model.SearchHistoryItem

data class AddHistoryAction(
    val keyword: SearchHistoryItem
) : SearchAction {
    override fun toString(): String = "AddHistory(keyword=$keyword)"
}
