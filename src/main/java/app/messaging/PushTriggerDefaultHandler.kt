/*
 * Sets the current user's push trigger option on a Sendbird group channel to DEFAULT and emits the
 * Boolean produced through the callback, turning the callback API into one suspending flow step.
 */
package app.messaging

import usecase.FlowUseCase
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTriggerDefaultHandler : FlowUseCase<GroupChannel, Boolean>() {

    suspend fun handle(collector: FlowCollector<Boolean>, channel: GroupChannel) {
        // Stays suspended until the continuation handed to ResultCallback is resumed; cancelling
        // the caller's coroutine cancels this wait.
        val resultOn =
            suspendCancellableCoroutine<Boolean> { continuation ->
                channel.setMyPushTriggerOption(
                    GroupChannel.PushTriggerOption.DEFAULT, ResultCallback(1, continuation)
                )
            }
        collector.emit(resultOn)
    }

    override suspend fun execute(collector: FlowCollector<Boolean>, param: GroupChannel) = handle(collector, param)
}
