package app.chat.collection

import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage

/**
 * Hands a new message collection's first page on to the caller: the cached messages, then the
 * server's, after which the collection is ready and the channel is marked as read.
 */
class InitializeCollectionHandler(
    private val callback: CreateCollectionCallback,
    private val collection: MessageCollection,
) : MessageCollectionInitHandler {
    override fun onCacheResult(cacheResult: List<BaseMessage>?, e: SendbirdException?) {
        callback.onCacheResult(cacheResult, e)
    }

    override fun onApiResult(apiResult: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            callback.onFailed(e)
            return
        }
        callback.onApiResult(apiResult)
        callback.onInitializedCollection()
        callback.onMarkAsRead()
    }
}
