/*
 * Maps each UI state from the detail view model onto the fragment's list, history visibility,
 * load-more indicator row and pull-to-refresh spinner. Because collectLatest is used, a handler
 * still running is cancelled when a newer state arrives.
 */
package app.events

import app.diff.LoadMoreAdapter
import app.runnable.IntroduceObserver
import kotlinx.coroutines.flow.collectLatest
import state.Empty
import state.LoadFinished
import state.Loaded
import state.LoadingMore
import state.Refreshing

suspend fun DetailStateObserver(owner: ValbeTorFragment) {
    owner.pickDetailViewModel.uiState.collectLatest { state ->
        when (state) {
            is Loaded -> {
                // Items are shown only in the Loaded branch, and the Empty branch hides them
                // again.
                owner.setHistoryVisible(true);
                val adapter = owner.hostViewModel;
                val loaded = state;
                adapter.submitItems(
                    loaded.items,
                    loaded.payload,
                    IntroduceObserver(owner, 21)
                )
            }
            is Empty -> {
                owner.setHistoryVisible(false)
            }
            is LoadingMore -> {
                val changeableListAdapter = owner.listHelper.value as LoadMoreAdapter;
                // The isLoading guard keeps repeated LoadingMore states from inserting the
                // indicator row at position 0 more than once; LoadFinished mirrors it for removal.
                if (!changeableListAdapter.isLoading) {
                    changeableListAdapter.isLoading = true;
                    changeableListAdapter.notifyItemInserted(0)
                }
            }
            is LoadFinished -> {
                val changeableListAdapter = owner.listHelper.value as LoadMoreAdapter;
                if (changeableListAdapter.isLoading) {
                    changeableListAdapter.isLoading = false;
                    changeableListAdapter.notifyItemRemoved(0)
                }
                // The spinner is cleared on every LoadFinished, whether the load came from a
                // refresh or from paging.
                owner.binding.refreshLayout.setRefreshing(false)
            }
            is Refreshing -> {
                owner.binding.refreshLayout.setRefreshing(true)
            }
            else -> {}
        }
    }
}
