/*
 * Fetches level info through authService.getLevelInfo and returns it wrapped in a BaseResult,
 * catching every Throwable so that failures come back as values. Unknown hosts, other transport
 * errors and HTTP errors each map to a Failure carrying a ResponseException.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.LevelInfoResponse
import java.io.IOException
import java.net.UnknownHostException

suspend fun AuthRepositoryImpl.levelInfo(): BaseResult<LevelInfoResponse> {
    return try {
        val response = authService.getLevelInfo()
        if (response.header?.isSuccess == true) {
            // With a success header, a null body still counts as success and becomes SuccessNoData
            // rather than a Failure.
            response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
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
                    // The error envelope is parsed with String as its body type, regardless of the
                    // LevelInfoResponse type expected on success.
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val response = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (ex: Exception) {
                    // Reached when reading or parsing the error body throws, so the failure is
                    // built from the HttpException itself.
                    BaseResult.Failure(ResponseException.from(exception))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(exception))
            }
        }
    }
}
