/*
 * Calls deleteAvatar and wraps the outcome in a BaseResult of Boolean. A successful header gives
 * Success with the body, or SuccessNoData for a null body. Otherwise the result is Failure, and
 * thrown HTTP errors are first decoded from the server's error body.
 */
package io.ixteto.data.repo.auth

import app.api.ProfileService
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import com.squareup.moshi.Types
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Coroutine based flow for [deleteAvatar][ProfileService.deleteAvatar] call.
 */
suspend fun ProfileService.deleteAvatarCoroutine(): BaseResult<Boolean> = try {
  val response = deleteAvatar()
  // Only an explicit true passes, so a null header or flag leads to Failure.
  response.header?.isSuccess.run {
    if (this == true) response.body?.run { BaseResult.Success(this) }
      ?: BaseResult.SuccessNoData
    else BaseResult.Failure(exception = ResponseException.from(response))
  }
} catch (throwable: UnknownHostException) {
  // This clause must come before the Throwable clause, or this IOException subtype would take the
  // IOException branch.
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
        // Parsing throws on the empty string used for a missing error body, or on malformed JSON,
        // and the catch then builds the Failure from the HttpException.
        val response = adapter.fromJson(responseString)
        BaseResult.Failure(ResponseException.from(response))
      } catch (e: Exception) {
        BaseResult.Failure(ResponseException.from(throwable))
      }
    }
    else -> BaseResult.Failure(exception = ResponseException.from(throwable))
  }
}
