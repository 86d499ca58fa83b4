/*
 * Settles whether the user must set up a profile, first from the cached profile id and cached
 * profile, then from a server fetch. Every local path and every fetch failure or empty result
 * clears isAuthLoading and sets needsProfileSetup.
 */
package app.notification3

import app.prefs2.AuthLocalRepoImpl
import app.profile.follow.ProfileIdParamsB
import io.ixteto.core.data.model.doWhenFailure
import io.ixteto.core.data.model.doWhenSuccessNeedsLoading
import io.ixteto.core.data.model.doWhenSuccessNoData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import support.isInvalidId

class CheckProfileCacheRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        val authLocalRepoImpl = viewModel.authLocalRepo as AuthLocalRepoImpl
        val cachingProfileId = authLocalRepoImpl.getCachingProfileId()
        if (cachingProfileId.isInvalidId()) {
            viewModel.isAuthLoading.value = false
            viewModel.needsProfileSetup.value = true
        // Only a cached profile with an empty registration date is fetched again
        } else if (authLocalRepoImpl.cachingMyProfile != null && authLocalRepoImpl.cachingMyProfile.let { it?.registerDateTime?.length != 0 } == true) {
            viewModel.isAuthLoading.value = false
            viewModel.needsProfileSetup.value = true
        } else viewModel.getProfileInfoUseCase(ProfileIdParamsB(authLocalRepoImpl.getCachingProfileId()))
            .onStart { }.catch { viewModel.showCriticalError() }.collect {
                it.doWhenFailure {
                    viewModel.isAuthLoading.value = false
                    viewModel.needsProfileSetup.value = true
                }.doWhenSuccessNoData {
                    viewModel.isAuthLoading.value = false
                    viewModel.needsProfileSetup.value = true
                }.doWhenSuccessNeedsLoading {
                    viewModel.isAuthLoading.value = it
                }
            }
    }
}
