package io.ixteto.data.repo.auth

import app.api.AuthService
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.response.ProfileResponse

/**
 * Coroutine based flow for the login call.
 *
 * @param authService service used for the auth status call
 * @param profileResponse the profile to log in with
 * @param listener callback for the login result
 * @param loginMethod the login method used
 */
suspend fun AuthRepositoryImpl.loginCoroutine(
  authService: AuthService,
  profileResponse: ProfileResponse,
  listener: ((successful: Boolean, error: ResponseException?) -> Unit)?,
  loginMethod: String?
): BaseResult<Unit> {

  // The profile login call runs only when the auth status call succeeds; on failure the listener
  // gets false with the error.
  val profileResult =
    authService.authStatusCoroutine()
      .doWhenSuccessCoroutine {
        ProfileLoginCall(
          profileResponse,
          listener,
          loginMethod
        )
      } // Call profile on success
      .doWhenFailureCoroutine { failureNotifyCoroutine(it, listener) } // Notify the listener on failure

  // The returned result is the last step in the chain, so a failed status check is returned as
  // that failure.
  return profileResult
}
