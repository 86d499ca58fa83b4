/*
 * Submits an OTP auth code to the auth service and maps the reply to a BaseResult<Boolean>. For a
 * parsed reply, the header's isSuccess flag decides success, not the HTTP status. Thrown errors
 * are split into unresolved-host, IO, HTTP and other failures.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.ValidateOTPRequest
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.UnknownHostException
import retrofit2.HttpException

suspend fun ValidateOtpContinuation(repository: AuthRepositoryImpl,authCode: String): BaseResult<Boolean> {

    return try {

        // The code is wrapped in ValidateOTPRequest without any check here, so format rules are
        // left to the server's reply.
        val apiResponse = repository.authService.validateOtp(ValidateOTPRequest(authCode))
        val header = apiResponse.header
        val body = apiResponse.body
        if (header != null && header.isSuccess == true) {
            if (body != null) {
                BaseResult.Success(body)
            } else {
                BaseResult.SuccessNoData
            }
        } else {
            BaseResult.Failure(ResponseException.from(apiResponse))
        }

    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                // For an HTTP error, the server's JSON error body is parsed into a BaseResponse,
                // so the failure is built from the server's own response. If reading or parsing
                // throws, the HttpException itself is wrapped instead.
                try {
                    // Read the server's error body as a BaseResponse
                    val error = e.response()?.errorBody()?.string() ?: ""
                    val type: ParameterizedType = Types.newParameterizedType(
                        BaseResponse::class.java, String::class.java
                    )
                    val baseResponse: BaseResponse<Nothing?> = ConfigHolder.builtConfig.adapter<BaseResponse<Nothing?>>(
                        type, emptySet<Annotation>(), null
                    ).fromJson(error)!!
                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (exception: java.lang.Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
