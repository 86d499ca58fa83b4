/*
 * Decides the start path from the auth state. A logged-in user with a valid cached profile id gets
 * user info and the profile cache loaded. An anonymous session is sent to profile setup, and
 * anyone else is logged in anonymously.
 */
package app.notification3

import app.analytics.TrackerHub
import app.prefs2.AuthLocalRepoImpl
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import support.isInvalidId

class CheckLoginRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        viewModel.isAuthLoading.value = true
        val authUseCase = viewModel.authUseCase
        val authLocalRepo = viewModel.authLocalRepo
        when ((authUseCase.authRepo as AuthRepositoryImpl).isLoggedIn()) {
            true -> {
                // A logged-in session whose cached profile id is invalid is logged out with the
                // kind 0 ErrorHandler, which opens MainActivity when it is invoked.
                if ((authLocalRepo as AuthLocalRepoImpl).getCachingProfileId().isInvalidId())
                    authUseCase.logout2(ErrorHandler(viewModel, 0))
                else {
                    viewModel.loadUserInfo()
                    viewModel.checkProfileCache()
                }
            }
            false -> when ((authUseCase.authRepo as AuthRepositoryImpl).isAnonymous()) {
                true -> {
                    (authLocalRepo as AuthLocalRepoImpl).setCachingProfileId(0)
                    viewModel.isAuthLoading.value = false
                    viewModel.needsProfileSetup.value = true
                    TrackerHub.instance
                    com.bumptech.glide.ViewHelpers.clearTrackerUser()
                }
                false -> authUseCase.loginAsAnonymous2(ErrorHandler(viewModel, 1))
            }
        }
    }
}
