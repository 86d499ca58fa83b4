package state

import recycler.ListItem

/**
 * What the pick detail screen's history page shows (the view model's uiState, DetailStateObserver):
 * a loaded page of rows, no history, the next page loading, paging finished, or a refresh running.
 */
sealed interface PickHistoryState

/** The rows to show; [payload] goes with them to the list (the adapter's submit). */
data class Loaded(val items: List<ListItem>, val payload: Any?) : PickHistoryState

object Empty : PickHistoryState

object LoadingMore : PickHistoryState

object LoadFinished : PickHistoryState

object Refreshing : PickHistoryState

/** The history page's pull to refresh, sent to the pick detail view model. */
object Refresh
