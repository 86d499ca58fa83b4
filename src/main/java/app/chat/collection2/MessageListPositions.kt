package app.chat.collection2

import com.sendbird.android.message.BaseMessage

/** Where a message sent at [createdAt] goes in this list, oldest first: before the first later message, else at the end. */
fun List<BaseMessage>.indexOfFirstWithCreatedAt(createdAt: Long): Int =
    indexOfFirst { it.createdAt > createdAt }.let { if (it == -1) size else it }
