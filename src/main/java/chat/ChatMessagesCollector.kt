/*
 * Collects effects from the view model and applies each one to the chat activity: it clears the
 * input, flags recycler updates, reports the visible timestamp, closes the screen, sets block
 * states on the binding, and resets pagination flags. LifecycleResumeLambda launches it inside
 * repeatOnLifecycle(RESUMED), beside the loading collector. Effect types with no case here are
 * ignored.
 */
package chat

import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.detail.model.ClearInput
import app.chat.action.ScrollToBottom
import io.ixteto.ui.fragments.chat.detail.model.ForwardTimestamp
import io.ixteto.ui.fragments.chat.detail.model.TimestampEvent
import io.ixteto.ui.fragments.chat.detail.model.CloseScreen
import io.ixteto.ui.fragments.chat.detail.model.BlockedByMe
import io.ixteto.ui.fragments.chat.detail.model.UnblockedByMe
import io.ixteto.ui.fragments.chat.detail.model.EndNextPage
import io.ixteto.ui.fragments.chat.detail.model.EndPreviousPage
import io.ixteto.ui.fragments.chat.detail.model.ClearNextLoading
import io.ixteto.ui.fragments.chat.detail.model.ClearPreviousLoading
import io.ixteto.ui.fragments.chat.detail.model.BlockingMe
import app.chat.send.MessageItem
import app.chat.send.ImageItem
import app.chat.send.TextMessageItem
import app.chat.send.FileMessageItem
import app.binding.BaseChatBinding
import timber.log.Timber

class ChatMessagesCollector(private val activity: ChatDetailActivity) {

    suspend operator fun invoke() {
        activity.viewModel.effect.collect { effect ->
            when (effect) {
                is ClearInput -> {
                    (activity.binding as BaseChatBinding).messageInput.setText("")
                    // This flags the recycler observer that an update is under way. ScrollToBottom
                    // sets the same flag without touching the input.
                    activity.recyclerObserver.isUpdating = true
                }

                is ScrollToBottom -> {
                    activity.recyclerObserver.isUpdating = true
                }

                is ForwardTimestamp -> {
                    // A null timestamp closes the screen. Otherwise the effect's value is only a
                    // fallback, replaced by the createdAt of the first visible item when that item
                    // is one of the four message item types.
                    effect.timestamp?.let {
                        var timestamp = it.toLong()
                        val position = activity.layoutManager.findFirstVisibleItemPosition()
                        when(val item = activity.messageAdapter.getItemAt(position)) {
                            is MessageItem -> timestamp = item.message.createdAt
                            is ImageItem -> timestamp = item.message.createdAt
                            is TextMessageItem -> timestamp = item.message.createdAt
                            is FileMessageItem -> timestamp = item.message.createdAt
                        }
                        // Example: an effect timestamp of 100 with a visible TextMessageItem
                        // created at 250 sends TimestampEvent(250). With any other item type it
                        // sends 100.
                        activity.viewModel.onEvent(TimestampEvent(timestamp))
                    } ?: activity.finish()
                }

                is CloseScreen -> {
                    activity.finish()
                }

                is BlockedByMe -> {
                    (activity.binding as BaseChatBinding).setBlockedByMe(true)
                }

                is UnblockedByMe -> {
                    (activity.binding as BaseChatBinding).setBlockedByMe(false)
                }

                is EndNextPage -> {
                    // This clears isPreviousLoading, and EndPreviousPage clears isNextLoading.
                    // That matches ClearNextLoading and ClearPreviousLoading below, which clear
                    // the same flags.
                    with(activity.paginationListener) {
                        Timber.d("isEndNextPage")
                        isUpdatePending = true
                        isPreviousLoading = false
                    }
                }

                is EndPreviousPage -> {
                    with(activity.paginationListener) {
                        Timber.d("isEndPreviousPage")
                        isEnabled = true
                        isNextLoading = false
                    }
                }

                is ClearNextLoading -> {
                    activity.paginationListener.isPreviousLoading = false
                }

                is ClearPreviousLoading -> {
                    activity.paginationListener.isNextLoading = false
                }

                is BlockingMe -> {
                    // BlockingMe carries both states at once, so it sets blockingMe and the
                    // blocked-by-me state in one pass. BlockedByMe and UnblockedByMe change only
                    // the latter.
                    with(activity.binding as BaseChatBinding) {
                        blockingMe = effect.isBlockingMe
                        setBlockedByMe(effect.isBlockedByMe)
                    }
                }
            }
        }
    }
}
