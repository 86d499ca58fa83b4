/*
 * Labels collection events as notification events; toString prefixes the base description with its
 * own name.
 */
package com.sendbird.android.collection

class NotificationContext(
    collectionEventSource: CollectionEventSource
) : BaseMessageContext(
    collectionEventSource = collectionEventSource
) {
    override fun toString(): String {
        return "NotificationContext() " + super.toString()
    }
}
