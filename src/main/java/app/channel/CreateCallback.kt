/*
 * Bundles a failure handler and a success handler for creating a group channel.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel

data class CreateCallback(
    val onFailed: (Throwable) -> Unit,
    val onResult: (GroupChannel) -> Unit,
) {
    override fun toString(): String = "Callback(onFailed=$onFailed, onResult=$onResult)"
}
