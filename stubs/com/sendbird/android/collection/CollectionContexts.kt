// Stand-in for the chat SDK's collection event causes and contexts (com.sendbird.android.collection; the SDK
// is served by no registry).
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

interface Traceable {
    val traceName: String
    val isFromEvent: Boolean
}

/** What caused a change in a collection; isFromEvent marks live events. */
enum class CollectionEventSource(val isFromEvent: Boolean) {
    EVENT_MESSAGE_RECEIVED(true),
    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_UPDATED(true),
    EVENT_MESSAGE_DELETED(true),
    EVENT_REACTION_UPDATED(true),
    EVENT_THREAD_INFO_UPDATED(true),
    EVENT_USER_UNMUTED(true),
    EVENT_CHANNEL_CHANGED(true),
    EVENT_CHANNEL_HIDDEN(true),
    EVENT_CHANNEL_DELETED(true),
    EVENT_READ_STATUS_UPDATED(true),
    EVENT_TYPING_STATUS_UPDATED(true),
    CHANNEL_REFRESH(false),
    CHANNEL_CHANGELOG(false),
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),
}

class MessageContext(collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus) :
    BaseMessageContext(collectionEventSource) {
    override fun toString(): String = "MessageContext(messagesSendingStatus=$messagesSendingStatus) ${super.toString()}"
}

class GroupChannelContext(collectionEventSource: CollectionEventSource) : BaseChannelContext(collectionEventSource) {
    override fun toString(): String = "GroupChannelContext() ${super.toString()}"
}

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

/** Where a collection is in its life. */
internal enum class CollectionLifecycle {
    CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED;

    fun initializeStarted(): Boolean = this == INITIALIZE_STARTED || this == INITIALIZED_CACHE || this == INITIALIZED
    fun initializeCache(): Boolean = this == INITIALIZED_CACHE || this == INITIALIZED
    fun initializeDone(): Boolean = this == INITIALIZED
}

internal enum class UpdateAction { ADD, UPDATE, DELETE, NONE }

/** The messages a collection added, updated and removed for one event. */
internal class MessageCacheUpsertResults(
    val collectionEventSource: CollectionEventSource,
    val addedMessages: List<com.sendbird.android.message.BaseMessage>,
    val updatedMessages: List<com.sendbird.android.message.BaseMessage>,
    deletedMessages: List<com.sendbird.android.message.BaseMessage>,
) {
    private val _deleted = deletedMessages.toMutableList()
    val deletedMessages: List<com.sendbird.android.message.BaseMessage> get() = _deleted

    fun addDeletedMessages(messages: List<com.sendbird.android.message.BaseMessage>) {
        _deleted.addAll(messages)
    }

    fun hasChanges(): Boolean = addedMessages.isNotEmpty() || updatedMessages.isNotEmpty() || _deleted.isNotEmpty()
}
