/*
 * Handlers for a paged channel load: onLoading before the request, then onResult or onFailed, and
 * onCompletion.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class LoadCallback(
    val onLoading: () -> Unit,
    val onCompletion: () -> Unit,
    val onFailed: (Throwable) -> Unit,
    val onResult: (List<GroupChannel>) -> Unit
) {
    override fun toString(): String =
        "Callback(onLoading=$onLoading, onCompletion=$onCompletion, onFailed=$onFailed, onResult=$onResult)"
}
