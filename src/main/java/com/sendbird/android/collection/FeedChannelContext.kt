package com.sendbird.android.collection

/**
 * Represents the Feed BaseChannel value change context.
 */
class FeedChannelContext(collectionEventSource: CollectionEventSource) : BaseChannelContext(collectionEventSource) {
    /**
     * Prefixes the base description so feed contexts can be told apart in logs.
     */
    override fun toString(): String {
        return "FeedChannelContext() ${super.toString()}"
    }
}
