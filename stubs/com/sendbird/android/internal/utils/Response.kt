// Stand-in for the chat SDK's request result (com.sendbird.android.internal.utils; the SDK is served by no registry).
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdException

internal sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure(val e: SendbirdException, val fromFallbackApi: Boolean = false) : Response<Nothing>()
}
