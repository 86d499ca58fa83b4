/*
 * Submits a new introduce text via profileService.updateIntroduce and converts the result into
 * BaseResult<Boolean>, catching every Throwable. Success depends only on the response header. On
 * an HTTP error it first tries the server's error JSON, then falls back to the raw exception.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UpdateUserIntroduceRequest
import java.io.IOException
import java.net.UnknownHostException

suspend fun AuthRepositoryImpl.updateIntroduce(introduce: String): BaseResult<Boolean> {
    return try {
        val response =
            profileService.updateIntroduce(request = UpdateUserIntroduceRequest(introduce = introduce))
        if (response.header?.isSuccess == true) {
            // For example, a success header with body true gives Success(true), and a success
            // header with a null body gives SuccessNoData.
            response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (exception: Throwable) {
        when (exception) {
            is IOException -> {
                // Reached for IOExceptions other than UnknownHostException, which the earlier
                // catch already took.
                BaseResult.Failure(ResponseException.from(exception))
            }

            is HttpException -> {
                try {
                    // Read the server's error payload from the HTTP error body
                    val errorBody = exception.response()?.errorBody()?.string().orEmpty()
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    // The adapter is built anew on each HTTP error from the shared
                    // ConfigHolder.moshi instance, typed as BaseResponse<String>.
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
