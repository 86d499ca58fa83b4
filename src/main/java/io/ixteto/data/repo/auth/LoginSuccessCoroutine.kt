/*
 * Forwards a profile response to the repository's sendLogin, together with the login method and
 * the optional listener captured at construction.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.response.ProfileResponse

class LoginSuccessCoroutine(
    private val repo: AuthRepositoryImpl,
    private val loginMethod: String,
    private val listener: ((Boolean, Exception?) -> Unit)?,
) {
    suspend operator fun invoke(response: ProfileResponse) {
        repo.sendLogin(response, loginMethod, listener)
    }
}
