/*
 * Fails an initialize request on a collection that is already initialized. Both the cache and API
 * callbacks get a null result and an error with code 800100 that names the collection's class.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class InitializeAlreadyInitializedError(private val collection: BaseMessageCollection<*>) : (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(
            cacheResult = null,
            e = SendbirdException(
                message = "${collection.className} is already initialized.",
                code = 800100
            )
        )
        // Runs after onCacheResult, so the handler receives both failures in order.
        it.onApiResult(
            apiResult = null,
            e = SendbirdException(
                message = "${collection.className} is already initialized.",
                code = 800100
            )
        )
    }
}
