/*
 * Collects the profile-state flow for the current profile. Each value goes to
 * onUserProfileStateSuccess and any upstream error to handleError, and the call suspends until the
 * flow ends.
 */
package chat

import app.channel.ProfileState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ChatViewModel.observeProfileState() {
    val result = userProfileStateUseCase.invoke(ProfileState(kotlin.jvm.internal.m_2.x1(getCurrentProfileId())))
    result.onStart { }
        .catch { handleError(it) }
        .onCompletion { }
        .collect { onUserProfileStateSuccess(it) }
}
