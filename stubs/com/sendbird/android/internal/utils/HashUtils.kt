// Stand-in for the chat SDK's HashUtils (com.sendbird.android.internal.utils; the SDK is served by no registry).
package com.sendbird.android.internal.utils

internal object HashUtils {
    fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
