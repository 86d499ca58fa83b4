/*
 * Wraps a success callback that receives the sent message or null; every instance exposes the same
 * shared onFailed handler, which does nothing, so only onSuccess tells instances apart.
 */
package app.chat.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

data class FileMessageCallback(
    val onSuccess: (BaseMessage?) -> Unit,
) {
    // Every callback shares the same failure handler.
    val onFailed: (SendbirdException) -> Unit
        get() = ON_FAILED

    override fun hashCode(): Int = onSuccess.hashCode() * 31 + onFailed.hashCode()

    override fun toString(): String = "Callback(onSuccess=$onSuccess, onFailed=$onFailed)"

    private companion object {
        val ON_FAILED: (SendbirdException) -> Unit = {}
    }
}
