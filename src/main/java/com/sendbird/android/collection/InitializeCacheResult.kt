/*
 * Delivers the cached part of initialization. With no error in the shared reference, the
 * collection first notifies a data-set change flagged as a cache result, then the handler gets a
 * copied list of the cached messages.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class InitializeCacheResult(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        cacheError.get().let { e ->
            if (e == null) {
                collection.notifyDataSetChanged(isCacheResult = true)
                handler?.onCacheResult(collection.getCachedMessages().copyToList(), null)
            } else {
                // On error the handler gets a null result and the error.
                handler?.onCacheResult(null, e)
            }
        }
    }
}
