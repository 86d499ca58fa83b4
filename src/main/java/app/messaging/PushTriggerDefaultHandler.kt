package app.messaging

import androidx.viewpager2.widget.h_2
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTriggerDefaultHandler : h_2<GroupChannel, Boolean>() {

    /** The push option change as its decompiled continuation resumes it. */
    suspend fun execute(collector: FlowCollector<Boolean>, channel: GroupChannel) = k(collector, channel)

    /**
     * Same flow as the OFF handler but applies PushTriggerOption.DEFAULT; emits only after the
     * callback resumes.
     */
    suspend fun handle(collector: FlowCollector<Boolean>, channel: GroupChannel) {
        val resultOn =
            suspendCancellableCoroutine<Boolean> { continuation ->
                channel.setMyPushTriggerOption(
                    GroupChannel.PushTriggerOption.DEFAULT, ResultCallback(1, continuation)
                )
            }
        collector.emit(resultOn)
    }

    override suspend fun k(collector: FlowCollector<Boolean>, param: GroupChannel) = handle(collector, param)
}
