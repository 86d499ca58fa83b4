/*
 * Calls getActivityStamp and turns every outcome into a BaseResult. A true header flag gives
 * Success with the body, or SuccessNoData when the body is null. A false flag or any thrown error
 * gives Failure with a ResponseException.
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
 * Coroutine based flow for [getActivityStamp][AuthService.getActivityStamp] call.
 */
suspend fun AuthService.activityStampCoroutine(): BaseResult<List<String>> = try {
  val response = getActivityStamp()
  // The flag is nullable, so a missing header or a null flag counts as failure.
  response.header?.isSuccess.run {
    if (this == true) response.body?.run { BaseResult.Success(this) } ?: BaseResult.SuccessNoData
    else BaseResult.Failure(exception = ResponseException.from(response))
  }
} catch (throwable: UnknownHostException) {
  // This clause comes before the general one because UnknownHostException is an IOException, and
  // it is reported with code "404".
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
        // Empty or malformed JSON throws, and the catch then falls back to the HttpException.
        val response = adapter.fromJson(responseString)
        BaseResult.Failure(ResponseException.from(response))
      } catch (e: Exception) {
        BaseResult.Failure(ResponseException.from(throwable))
      }
    }
    else -> BaseResult.Failure(exception = ResponseException.from(throwable))
  }
}
