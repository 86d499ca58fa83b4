/*
 * Fails both initialize callbacks for a disposed collection, passing a null result and an error
 * with code 800600 to onCacheResult and then to onApiResult.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

/**
 * Holds no state, so a single object serves every caller.
 */
internal object InitializeDisposedError : (MessageCollectionInitHandler) -> Unit {
    override operator fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(
            cacheResult = null,
            e = SendbirdException(
                message = "Collection has been disposed.",
                code = 800600
            )
        )
        it.onApiResult(
            apiResult = null,
            e = SendbirdException(
                message = "Collection has been disposed.",
                code = 800600
            )
        )
    }
}
