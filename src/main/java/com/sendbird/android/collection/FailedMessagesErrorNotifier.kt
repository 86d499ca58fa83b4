/*
 * Function object that passes one stored exception, which may be null, to each CompletionHandler
 * it is applied to.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

private class FailedMessagesErrorNotifier(
    private val se: SendbirdException?,
) : (CompletionHandler) -> Unit {
    override operator fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
