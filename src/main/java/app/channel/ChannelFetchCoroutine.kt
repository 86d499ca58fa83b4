/*
 * Turns a profile lookup flow into a suspended result. invoke collects the flow that
 * getProfileInfo returns for profileId and resumes the given continuation with the profile. A
 * thrown exception, a Failure result or any other result resumes it with an exception instead. A
 * CancellableContinuation can be resumed only once, so a second emission would make the second
 * resume throw.
 */
package app.channel

import app.profile.follow.ProfileIdParamsB
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChannelFetchCoroutine(
    private val outerFlow: ProfileStatusFlow,
    private val profileId: Int,
    private val continuation: CancellableContinuation<Profile>
) {
    /**
     * Suspends until collection ends, so it must be called from a coroutine, and resuming the
     * continuation does not stop the collection.
     */
    suspend fun invoke() {
        outerFlow.getProfileInfo.invoke(
            ProfileIdParamsB(profileId)
        )
            .onStart { }
            .catch { continuation.resumeWithException(it) }
            .onCompletion { }
            .collect { result ->
                // The profile of a successful result; a failed result fails the caller.
                when (result) {
                    is BaseResult.Success<*> -> continuation.resume(result.data as Profile)
                    is BaseResult.Failure<*> -> continuation.resumeWithException(result.exception)
                    else -> continuation.resumeWithException(Throwable("Cannot get profile!"))
                }
            }
    }
}
