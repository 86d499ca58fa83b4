package search.browser.adapters

import recycler.ListItem

/**
 * The "see more" row under the search history: [visible] shows the row, [showing] tells whether
 * the whole history is shown (the row then offers to show less).
 */
data class SeeMoreItem(val visible: Boolean, val showing: Boolean) : ListItem {
    override val id: String get() = "see_more"
}

/** The diff callback's name for the row (ItemDiffCallback kind 7). */
typealias BrowserItem = SeeMoreItem
