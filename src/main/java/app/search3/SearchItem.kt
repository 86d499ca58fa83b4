package app.search3

/** A search result row: a hashtag, profile or sound, or a placeholder while loading. */
typealias SearchItem = CydavikEvents

/** The diff callback's name for the rows (ItemDiffCallback kind 10). */
typealias SearchResultItem = CydavikEvents

/**
 * The result tab that shows the rows; a tapped row is handled by [app.ui.listener.ClickHandler],
 * which reads the tab from its holder.
 */
interface SearchCallback

typealias SearchItemCallback = SearchCallback

typealias SearchItemListener = SearchCallback
