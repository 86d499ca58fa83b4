/*
 * Carries the typed search text; its string form reads OnSearchKeywordChanged.
 */
package search.action

data class SearchKeywordChangedAction(
    val keyword: String,
) : SearchAction {
    override fun toString(): String = "OnSearchKeywordChanged(keyword=$keyword)"
}
