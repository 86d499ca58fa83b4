/*
 * Exposes a collection event source's name and event flag as Traceable values, read again from the
 * source on every access.
 */
package com.sendbird.android.collection

sealed class BaseChannelContext(val collectionEventSource: CollectionEventSource) : Traceable {
    override val traceName get() = collectionEventSource.name
    override val isFromEvent get() = collectionEventSource.isFromEvent
    override fun toString() = "BaseChannelContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
}
