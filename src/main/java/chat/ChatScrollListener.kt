package chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import log.Logger
import app.feed4.StickerFragment

class ChatScrollListener(private val target: Any, private val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int) {
        when (kind) {
            0 -> {
                val activity = target as ChatDetailActivity
                // At the last item, the next page loads only when the count is above 1 and within
                // one of pageLimit.
                if (activity.layoutManager().W0() == activity.adapter().d() - 1) {
                    val state = activity.paginationState()
                    val maxItem = activity.adapter().d()
                    Logger.debug("isLoadingNextPage: ${state.isLoadingNextPage}, endNextPage: ${state.endNextPage}")
                    // With pageLimit 20, a count of 19 or 20 loads, but 21 does not.
                    if (!state.isLoadingNextPage && !state.endNextPage && maxItem > 1 &&
                        maxItem >= state.pageLimit - 1 && maxItem <= state.pageLimit
                    ) {
                        // The flag is set before the call so that further scroll events do not
                        // start a second load.
                        state.isLoadingNextPage = true
                        state.onLoadNextPage()
                    }
                } else if (activity.layoutManager().V0() == 0) {
                    val state = activity.paginationState()
                    Logger.debug("isLoadingData: ${state.isLoadingData}, endPreviousPage: ${state.endPreviousPage}")
                    if (!state.isLoadingData && !state.endPreviousPage) {
                        state.isLoadingData = true
                        state.onLoadPreviousPage()
                    }
                }
            }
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
        }
    }
}
