/*
 * Turns the connectUser flow into a suspended result. invoke collects the flow and resumes the
 * continuation with each emitted User, or with the exception if the flow fails.
 */
package app.channel

import com.sendbird.android.user.User
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChannelSyncCoroutine(
    private val outerFlow: ProfileStatusFlow,
    private val continuation: CancellableContinuation<User>
) {
    suspend fun invoke() {
        // A second emission would resume an already resumed continuation, which throws.
        val onResult: (User) -> Unit = continuation::resume
        val onFailed: (Throwable) -> Unit = continuation::resumeWithException
        outerFlow.connectUser.invoke(Unit)
            .onStart { }
            .catch { onFailed(it) }
            .onCompletion { }
            .collect { onResult(it) }
    }
}
