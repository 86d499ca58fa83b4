/*
 * Writes a chosen feed view option into the cached profile. The job class wraps that update as a
 * coroutine block that takes a scope.
 */
package app.postfeed

import io.ixteto.core.data.model.BaseResult
import auth.AuthLocalRepoImpl

suspend fun PostFeedViewModel.updateCachedProfile(it: BaseResult<Boolean>, type: String) {
            // A result that is not Success throws ClassCastException here, so only successes
            // should reach this function.
            val success = it as BaseResult.Success
            val value = (success.data as Boolean)

            val repo = this.authLocalRepo as AuthLocalRepoImpl
            // With no cached profile, the safe call skips copy and null is stored.
            repo.setCachingMyProfile(repo.getCachingMyProfile()?.copy(feedViewOption = type))
}

/** The cached profile's update as the result collector launches it on the IO dispatcher. */
class UpdateCachedProfileJob(
    private val result: BaseResult<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: PostFeedViewModel,
    private val type: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The cast is unchecked at run time; a wrong result type fails only inside
     * updateCachedProfile.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.updateCachedProfile(result as BaseResult<Boolean>, type)
}
