package app.profile.flow

import app.prefs2.AuthLocalRepoImpl

/**
 * Decrements the cached follower count of the current user's profile, never going below zero.
 */
internal class DecrementFollowerCount(private val host: ProfileFollowViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(host: ProfileFollowViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val authLocalRepoImpl = host.authLocalRepo as AuthLocalRepoImpl
        // With no cached profile there is nothing to update, so the method returns without
        // writing.
        val myProfile = authLocalRepoImpl.getCachingMyProfile() ?: return
        val nextFollowerCount = myProfile.followerCount - 1
        // The clamp keeps a cached count of 0 at 0 instead of -1; a count of 5 becomes 4.
        val updatedProfile = myProfile.copy(followerCount = nextFollowerCount.coerceAtLeast(0))
        (host.authLocalRepo as AuthLocalRepoImpl).setCachingMyProfile(updatedProfile)
    }
}
