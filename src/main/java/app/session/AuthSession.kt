/*
 * Wraps the auth repository's anonymous login and logout calls and passes the callers' completion
 * handlers straight through. logout2 tracks a login event with the cached profile id before it
 * logs out. logoutPure adapts a no-argument callback to the repository's two-argument handler.
 */
package app.session

import android.app.Application
import app.analytics4.LoginEvent
import io.ixteto.data.repo.auth.AuthRepository
import app.prefs2.AuthLocalRepo
import lz.f0_2

/**
 * 認証をまとめるクラス
 */
class AuthSession(
    application: Application,
    val authRepo: AuthRepository,
    private val authLocalRepo: AuthLocalRepo
){

    suspend fun loginAsAnonymous2(errorHandler: ((Boolean, Exception?) -> Unit)?) {
        authRepo.loginAsAnonymous(errorHandler)
    }

    suspend fun logout2(errorHandler: ((Boolean, Exception?) -> Unit)?) {
        // Runs before the logout call, so the event reads the profile id that is cached before
        // logout is requested.
        f0_2.trackEvent(LoginEvent(authLocalRepo.cachingProfileId, 12))
        authRepo.logout(errorHandler)
    }

    /** Logs out without the log-in event; [onDone] runs once the repository has finished. */
    suspend fun logoutPure(onDone: () -> Unit) {
        authRepo.logout { _, _ -> onDone() }
    }

}
