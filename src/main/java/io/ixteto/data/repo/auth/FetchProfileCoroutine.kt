/*
 * Sends deleteProfiles with a one-element array holding profileId and wraps the reply in a
 * BaseResult of Boolean. A true header flag yields Success with the body, or SuccessNoData for a
 * null body. A false or null flag, and every thrown error, yield Failure.
 */
package io.ixteto.data.repo.auth

import app.api.AuthService
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import com.squareup.moshi.Types
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Coroutine based flow for [fetchProfiles][AuthService.fetchProfiles] call.
 */
suspend fun AuthService.fetchProfileCoroutine(profileId: Int): BaseResult<Boolean> = try {
  // arrayOf wraps the single id, so 7 becomes [7].
  val response = deleteProfiles(arrayOf(profileId))
  response.header?.isSuccess.run {
    if (this == true) response.body?.run { BaseResult.Success(this) }
      ?: BaseResult.SuccessNoData
    else BaseResult.Failure(exception = ResponseException.from(response))
  }
} catch (throwable: UnknownHostException) {
  // Host lookup failures are caught first and reported with code "404".
  BaseResult.Failure(exception = ResponseException.from("404", throwable.message))
} catch (throwable: Throwable) {
  when (throwable) {
    is IOException -> BaseResult.Failure(exception = ResponseException.from(throwable))
    is HttpException -> {
      try {
        // Read the server's error from the error body
        val responseString = throwable.response()?.errorBody()?.string() ?: ""
        val adapter = ConfigHolder.moshi.adapter<BaseResponse<String?>>(
          Types.newParameterizedType(
            BaseResponse::class.java,
            String::class.java
          )
        )
        // Unparseable or empty text throws, so the catch below reports the HttpException itself.
        val response = adapter.fromJson(responseString)
        BaseResult.Failure(ResponseException.from(response))
      } catch (e: Exception) {
        BaseResult.Failure(ResponseException.from(throwable))
      }
    }
    else -> BaseResult.Failure(exception = ResponseException.from(throwable))
  }
}
