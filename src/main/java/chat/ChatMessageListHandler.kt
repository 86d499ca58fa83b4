/*
 * Routes Sendbird message-collection callbacks into the chat view model according to a kind fixed
 * at construction. Kinds 0 and 4 store the collection or the channel. The other kinds treat the
 * argument as a message list and either replace the messages or pending-messages flow or extend
 * the messages for paging.
 */
package chat

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.message.BaseMessage
import app.chat.action.OnSuccessNextPage
import app.chat.action.OnSuccessPreviousPage
import timber.log.Timber

class ChatMessageListHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val params = (it as MessageCollection)
                Timber.d("onCreateCollectionSuccess")
                viewModel.messageCollection = params
            }
            4 -> {
                Timber.d("onMessagesUpdated")
                viewModel.currentChannel = it as GroupChannel
            }
            else -> {
                // The cast to List<BaseMessage> is unchecked, so wrong element types surface only
                // when the elements are read.
                handleMessageList(it as List<BaseMessage>)
            }
        }
    }

    private fun handleMessageList(list: List<BaseMessage>) {
        when (kind) {
            1 -> {
                Timber.d("onApiResult: ${list.size}")
                viewModel.messagesFlow.value = list
            }
            2 -> {
                viewModel.messagesFlow.value = list
                Timber.d("onMessagesUpdated: ${list.size}")
            }
            3 -> {
                Timber.d("onPendingMessagesUpdated: ${list.size}")
                viewModel.pendingMessagesFlow.value = list
            }
            5 -> {
                Timber.d("loadNextMessages - onResult: ${list.size}")
               // Next-page results are appended after the current messages, then onNextPageLoaded
               // runs before OnSuccessNextPage is sent.
               val messages = buildList<BaseMessage> {
                   addAll(viewModel.messagesFlow.value)
                   addAll(list)
               }
                viewModel.messagesFlow.value = messages
                viewModel.onNextPageLoaded()
                viewModel.sendEvent(OnSuccessNextPage.INSTANCE)
            }
            else -> {
                Timber.d("loadPreviousMessages: size-${list.size}")
                // Previous pages are prepended: current [m3, m4] plus loaded [m1, m2] gives [m1,
                // m2, m3, m4]. A new list is built each time instead of changing the current
                // value.
                val messages = buildList<BaseMessage> {
                    addAll(list)
                    addAll(viewModel.messagesFlow.value)
                }
                viewModel.messagesFlow.value = messages
                viewModel.sendEvent(OnSuccessPreviousPage.INSTANCE)
            }
        }
    }
}
