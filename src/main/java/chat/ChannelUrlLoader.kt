/*
 * Passes the channel's URL to the timestamp use case and stores each emitted value in
 * viewModel.timestamp, so the last emission wins.
 */
package chat

import app.channel.usecase.ChannelUrlParams
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend inline fun ChannelUrlLoader(
    viewModel: ChatViewModel,
    channel: GroupChannel
) {
    viewModel.getTimeStampUseCase.Q(
        ChannelUrlParams(channel.url)
    ).onStart {
    }.catch {
        // onChannelErrorSuspend() returns a function, and the trailing invoke() runs it.
        viewModel.onChannelErrorSuspend().invoke()
    }.onCompletion {
    }.collect {
        viewModel.timestamp = it
    }
}
