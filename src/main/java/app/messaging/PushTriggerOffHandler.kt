/*
 * Turns the current user's push trigger option on a Sendbird group channel to OFF and emits the
 * resulting Boolean, bridging the SDK callback into a suspending flow step.
 */
package app.messaging

import usecase.FlowUseCase
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTriggerOffHandler : FlowUseCase<GroupChannel, Boolean>() {

    suspend fun handle(collector: FlowCollector<Boolean>, channel: GroupChannel) {
        // Only returns once the continuation given to ResultCallback is resumed; cancellation of
        // the caller ends the wait.
        val resultOff =
            suspendCancellableCoroutine<Boolean> { continuation ->
                channel.setMyPushTriggerOption(GroupChannel.PushTriggerOption.OFF, ResultCallback(0, continuation))
            }
        collector.emit(resultOff)
    }

    override suspend fun execute(collector: FlowCollector<Boolean>, param: GroupChannel) = handle(collector, param)
}
