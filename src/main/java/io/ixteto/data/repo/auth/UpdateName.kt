/*
 * Renames the user through profileService.updateName and returns a BaseResult<Boolean>. It uses
 * the same header check and error mapping as the other calls in this package. Unknown host, other
 * IOExceptions, HttpExceptions with a parsed error body, and anything else all end as Failure.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UpdateUserNameRequest
import java.io.IOException
import java.net.UnknownHostException

suspend fun AuthRepositoryImpl.updateName(name: String): BaseResult<Boolean> {
    return try {
        val response = profileService.updateName(request = UpdateUserNameRequest(name = name))
        if (response.header?.isSuccess == true) {
            response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            // Reached when the header is null or not successful; the whole response is handed to
            // ResponseException.from.
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (exception: Throwable) {
        when (exception) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(exception))
            }

            is HttpException -> {
                try {
                    // Read the server's error payload from the HTTP error body
                    val errorBody = exception.response()?.errorBody()?.string().orEmpty()
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    // errorBody was read once with string(), which consumes the body, so the parse
                    // works from the captured text. A null response or body gives an empty string.
                    val response = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (ex: Exception) {
                    BaseResult.Failure(ResponseException.from(exception))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(exception))
            }
        }
    }
}
