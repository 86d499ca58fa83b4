/*
 * Singleton that completes a CompletionHandler with a null error.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

private object FailedMessagesClearNotifier : (CompletionHandler) -> Unit {
    override operator fun invoke(it: CompletionHandler) = it.onResult(null)
}
