package com.sendbird.android.collection

/**
 * The base context that contains what component executed a message-related event.
 *
 * @property [collectionEventSource] The cause of [BaseMessageCollection<*>] value change.
 */
sealed class BaseMessageContext(
    val collectionEventSource: CollectionEventSource
) : Traceable {

    /**
     * The trace name is the enum constant name of the event source.
     */
    override val traceName: String
        get() = collectionEventSource.name

    /**
     * Whether the change came from an event is taken directly from the event source.
     */
    override val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent

    override fun toString(): String {
        return "BaseMessageContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
    }
}
