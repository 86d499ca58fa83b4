package chat

import app.binding.BaseChatBinding

/** activity_chat_detail's message list under the name the chat screen's helpers give it. */
val BaseChatBinding.recyclerView get() = messageList

/** The binding's blocking flag, as the effect collector sets it. */
var BaseChatBinding.blockingMe: Boolean?
    get() = mBlockingFlag
    set(value) = setBlockingMe(value)
