package search.browser.adapters

import io.ixteto.core.data.model.SearchHistoryItem

/** What a search history row asks of the search browser. */
interface SearchEventListener {
    fun openHistoryItem(item: SearchHistoryItem)

    fun deleteHistoryItem(item: SearchHistoryItem)
}

/** The history list's callback: the rows' events. */
interface HistoryListener : SearchEventListener

/** The history title row's callback. */
interface HistoryTitleListener {
    fun deleteAllHistory()
}

/** The "see more" row's callback: [showAll] shows the whole history, or only its first entries. */
interface SeeMoreListener {
    fun showAllProfiles(showAll: Boolean)
}

/** The recommended keywords' callback: a tapped keyword is searched. */
interface RecommendedKeywordListener {
    fun f0(searchKeyword: String)
}
