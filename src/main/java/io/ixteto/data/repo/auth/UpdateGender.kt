/*
 * Sends a gender change through profileService.updateGender and reports the outcome as
 * BaseResult<Boolean>. The server's Boolean body becomes Success, and a success header without a
 * body becomes SuccessNoData. A non-success header or any thrown Throwable becomes Failure.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UpdateUserGenderRequest
import java.io.IOException
import java.net.UnknownHostException

suspend fun AuthRepositoryImpl.updateGender(gender: String): BaseResult<Boolean> {
    return try {
        val response =
            profileService.updateGender(request = UpdateUserGenderRequest(gender))
        // Only an explicit true passes; a null header or isSuccess false goes to the else branch.
        if (response.header?.isSuccess == true) {
            response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        // Host lookup failures are tagged "404" with the exception message. The catch order
        // matters because UnknownHostException is also an IOException.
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
                    val response = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (ex: Exception) {
                    // Any Exception from reading or parsing the error body falls back to building
                    // the failure from the HttpException.
                    BaseResult.Failure(ResponseException.from(exception))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(exception))
            }
        }
    }
}
