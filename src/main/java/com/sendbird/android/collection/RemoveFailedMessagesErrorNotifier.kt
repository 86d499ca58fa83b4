/*
 * Function object that reports one stored exception, which may be null, to each
 * RemoveFailedMessagesHandler, always passing null as the first argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

private class RemoveFailedMessagesErrorNotifier(
    private val se: SendbirdException?,
) : (RemoveFailedMessagesHandler) -> Unit {
    override operator fun invoke(it: RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
