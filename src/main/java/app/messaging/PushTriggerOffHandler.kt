package app.messaging

import androidx.viewpager2.widget.h_2
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTriggerOffHandler : h_2<GroupChannel, Boolean>() {

    /** The push option change as its decompiled continuation resumes it. */
    suspend fun execute(collector: FlowCollector<Boolean>, channel: GroupChannel) = k(collector, channel)

    /**
     * Suspends until the callback given to setMyPushTriggerOption resumes it, then emits that
     * Boolean exactly once.
     */
    suspend fun handle(collector: FlowCollector<Boolean>, channel: GroupChannel) {
        val resultOff =
            suspendCancellableCoroutine<Boolean> { continuation ->
                channel.setMyPushTriggerOption(GroupChannel.PushTriggerOption.OFF, ResultCallback(0, continuation))
            }
        collector.emit(resultOff)
    }

    override suspend fun k(collector: FlowCollector<Boolean>, param: GroupChannel) = handle(collector, param)
}
