/*
 * Handles a new FCM token by launching on repository.appScope. It caches the token locally first
 * and then sends it through pushToken, and invoke returns without waiting for either.
 */
package io.ixteto.data.repo.auth

import kotlinx.coroutines.launch
import app.prefs2.AuthLocalRepoImpl

internal class FcmTokenCallback(
    private val repository: AuthRepositoryImpl,
) : (String) -> Unit {
    override fun invoke(token: String) {
        repository.appScope.launch {
            (repository.authLocalRepo as AuthLocalRepoImpl).setCachingFcmToken(token)
            repository.pushToken(token)
        }
    }
}
