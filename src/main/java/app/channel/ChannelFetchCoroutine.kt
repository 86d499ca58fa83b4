package app.channel

import app.profile.follow.ProfileIdParamsB
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChannelFetchCoroutine(
    private val outerFlow: ProfileStatusFlow,
    private val profileId: Int,
    private val continuation: CancellableContinuation<Any?>
) {
    suspend fun invoke() {
        // A flow that completes without emitting leaves the continuation suspended. A second
        // emission throws IllegalStateException.
        outerFlow.profileInfo.Q(
            ProfileIdParamsB(profileId)
        )
            .onStart { }
            .catch { continuation.resumeWithException(it) }
            .onCompletion { }
            .collect { continuation.resume(it) }
    }
}
