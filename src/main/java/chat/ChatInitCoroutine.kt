/*
 * Rebuilds the chat list through MessageListBuilder from the latest messages, pending messages and
 * profile, passing each result to ListEmitter. Nothing is built until the profile is non-null.
 */
package chat

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ChatInitCoroutine(private val chat: ChatViewModel) {
    suspend fun run() {
        val combined = combine(
            chat.messagesFlow,
            chat.pendingMessagesFlow,
            chat.profileState.asStateFlow().filterNotNull(),
            MessageListBuilder(chat, null, 0)
        )
        combined.collectLatest(ListEmitter(chat, null))
    }
}
