package chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import timber.log.Timber
import app.feed4.StickerFragment

class ChatScrollListener(private val target: Any, private val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int) {
        when (kind) {
            0 -> {
                val activity = target as ChatDetailActivity
                // At the last item, the next page loads only when the count is above 1 and within
                // one of pageLimit.
                // PagingState's flags as ChatMessagesCollector sets them: the next page's loading is isPreviousLoading
                // and its end isUpdatePending; the previous page's loading is isNextLoading and its end isEnabled.
                if (activity.layoutManager.findLastVisibleItemPosition() == activity.messageAdapter.itemCount - 1) {
                    val state = activity.paginationListener
                    val maxItem = activity.messageAdapter.itemCount
                    Timber.d("isLoadingNextPage: ${state.isPreviousLoading}, endNextPage: ${state.isUpdatePending}")
                    // With pageLimit 20, a count of 19 or 20 loads, but 21 does not.
                    if (!state.isPreviousLoading && !state.isUpdatePending && maxItem > 1 &&
                        maxItem >= state.lastItemCount - 1 && maxItem <= state.lastItemCount
                    ) {
                        // The flag is set before the call so that further scroll events do not
                        // start a second load.
                        state.isPreviousLoading = true
                        state.onNextLoadMore()
                    }
                } else if (activity.layoutManager.findFirstVisibleItemPosition() == 0) {
                    val state = activity.paginationListener
                    Timber.d("isLoadingData: ${state.isNextLoading}, endPreviousPage: ${state.isEnabled}")
                    if (!state.isNextLoading && !state.isEnabled) {
                        state.isNextLoading = true
                        state.onPreviousLoadMore()
                    }
                }
            }
            /* Left out: kinds 1 and 2, second forms of the scroll listeners that ChatSelectionActivity.restoreState and
               StickerFragment.initListeners set themselves (their own, built), over members those screens
               hold under other names.
            1 -> {
                val activity = target as ChatSelectionActivity
                val value = activity.viewModel().searchResults.value
                // Paging runs only without search results, so a search list never triggers
                // loadMore.
                if (value.isNullOrEmpty()) {
                    val layoutManager = activity.binding().recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.W0() == activity.adapter().d() - 1) {
                        activity.loadMoreHandler.loadMore(activity.adapter().d() - 1)
                    }
                }
            }
            else -> {
                val fragment = target as StickerFragment
                val layoutManager = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
                // Loading starts when within three items of the end.
                if (layoutManager.W0() >= fragment.stickerAdapter().d() - 3) {
                    // Keep loading until every item of the selected type is shown
                    val shouldLoadMore = when (fragment.stickerType) {
                        "STICKER" -> fragment.stickerAdapter().d() - 1 < fragment.stickerViewModel().stickerTotalCount
                        "GIF" -> fragment.stickerAdapter().d() < fragment.stickerViewModel().gifTotalCount
                        "EMOJI" -> fragment.stickerAdapter().d() < fragment.stickerViewModel().emojiTotalCount
                        else -> true
                    }
                    if (shouldLoadMore) {
                        fragment.loadMoreHandler.loadMore(fragment.stickerAdapter().d() - 3)
                    }
                }
            }
            */
        }
    }
}
