/*
 * Loads the cached profile for the caching profile id from the auth local repository. It wraps
 * that flow in start, catch and completion stages, then collects it through a
 * CachedProfileCollector bound to a ProfileCallback.
 */
package app.profile3

import feed.ProfileStageAction
import mu.ErrorAction
import app.profile.follow.ProfileIdParamsB
import app.prefs2.AuthLocalRepoImpl
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun PersonalProfileViewModel.loadCachedProfile() {
    // The cast throws ClassCastException if authLocalRepo is another implementation.
    val cachedProfileFlow = loadCachedProfileUseCase.execute(
        ProfileIdParamsB((authLocalRepo as AuthLocalRepoImpl).getCachingProfileId())
    )
    val profileHandler = ProfileCallback(this, 3)
    val errorHandler = HideLoadingAction(this, 1)
    // Start, intermediate and error stages wrapped around the cached profile flow
    val stagedFlow = cachedProfileFlow
        .onStart(NoOpCoroutine(2, null))
        .catch(ProfileStageAction(null, this, 26))
        .onCompletion(ErrorAction(errorHandler, null, 0))
    stagedFlow.collect(CachedProfileCollector(profileHandler, this))
}
