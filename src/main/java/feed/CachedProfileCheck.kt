/*
 * Runs in a coroutine for a signed-in user with a cached profile. The first run only sets the view
 * model's hasPendingProfileSync flag, and later runs, while that flag stays set, ask the session's
 * auth repository for the user's info again.
 */
package feed

import app.prefs2.AuthLocalRepoImpl
import app.session.AuthSession
import kotlinx.coroutines.CoroutineScope

class CachedProfileCheck(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Signed-out users and a cached profile id of 0 leave the flag unchanged.
        if (!viewModel.isLoggedIn() || (viewModel.authLocalRepository as AuthLocalRepoImpl).getCachingProfileId() == 0) return
        if (viewModel.hasPendingProfileSync) {
            refreshSession(viewModel.authUseCase)
        } else {
            viewModel.hasPendingProfileSync = true
        }
    }
}

/** Refreshes the signed-in session: the signed-in user's account is fetched again from the backend. */
private suspend fun refreshSession(authSession: AuthSession) {
    authSession.authRepo.getUserInfo()
}

