/*
 * Calls the auth service's logout endpoint through the repository and reports the outcome as a
 * BaseResult instead of letting the exception escape. A header with isSuccess true gives Success
 * with the body, or SuccessNoData when the body is null. A failed header, an unknown host, an I/O
 * error, an HTTP error or any other throwable becomes a Failure.
 */
package io.ixteto.data.repo.auth

import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types

class LogoutCoroutine(
    private val repo: AuthRepositoryImpl,
) {
    suspend operator fun invoke(): BaseResult<Boolean> {
        return try {
            val response = repo.authService.logout()
            // Only an explicit true counts as success; a null header or a null isSuccess falls
            // through to the Failure branch.
            if (response.header?.isSuccess == true) {
                val body = response.body
                if (body != null) {
                    BaseResult.Success(body)
                } else {
                    BaseResult.SuccessNoData
                }
            } else {
                BaseResult.Failure(ResponseException.from(response))
            }
        } catch (unknownHost: UnknownHostException) {
            // This is caught before the Throwable branch because UnknownHostException is an
            // IOException and would otherwise take the generic I/O path; it is reported with code
            // "404".
            BaseResult.Failure(ResponseException.from("404", unknownHost.message))
        } catch (error: Throwable) {
            when (error) {
                is IOException -> BaseResult.Failure(ResponseException.from(error))
                is HttpException -> try {
                    // The error body is parsed as a BaseResponse to read the server's error header
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val errorResponse = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(errorResponse))
                } catch (parseError: Exception) {
                    // If the error body is empty or doesn't parse into that shape, the
                    // HttpException itself is reported instead.
                    BaseResult.Failure(ResponseException.from(error))
                }
                else -> BaseResult.Failure(ResponseException.from(error))
            }
        }
    }
}
