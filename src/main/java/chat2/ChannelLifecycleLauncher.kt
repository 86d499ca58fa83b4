/*
 * Runs ChannelObserverStarter each time the activity reaches CREATED; repeatOnLifecycle cancels
 * that run when the lifecycle drops below CREATED and suspends until the activity is destroyed.
 */
package chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.CoroutineScope

internal class ChannelLifecycleLauncher(
    private val activity: ChatChannelsActivity
) {
    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, ChannelObserverStarter(activity, null) as suspend CoroutineScope.() -> Unit)
    }

}
