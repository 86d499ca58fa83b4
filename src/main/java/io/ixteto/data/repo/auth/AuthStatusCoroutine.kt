/*
 * Calls getLoginStatus and maps the raw HTTP response into a BaseResult. A failure uses the status
 * code as a string and the status message, so a 401 becomes a ResponseException with code "401".
 */
package io.ixteto.data.repo.auth

import app.api.AuthService
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine based flow for [getAuthStatus][AuthService.getAuthStatus] call.
 */
suspend fun AuthService.authStatusCoroutine(): BaseResult<Unit> {
  return try {
    val response = getLoginStatus()
    // isSuccessful covers codes 200 to 299, and a null body gives SuccessNoData.
    if (response.raw().isSuccessful) response.body()?.run { BaseResult.Success(this) } ?: BaseResult.SuccessNoData
    else BaseResult.Failure(exception = ResponseException(response.raw().code.toString(), response.raw().message))
  } catch (throwable: Throwable) {
    // Cancellation is rethrown so the coroutine still stops instead of returning Failure.
    when (throwable) {
      is CancellationException -> throw throwable
      is IOException -> BaseResult.Failure(exception = ResponseException.from(throwable))
      is HttpException -> BaseResult.Failure(exception = ResponseException(throwable.code().toString(), throwable.message()))
      else -> BaseResult.Failure(exception = ResponseException.from(throwable))
    }
  }
}
