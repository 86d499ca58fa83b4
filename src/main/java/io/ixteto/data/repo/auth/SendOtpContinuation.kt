/*
 * Asks the auth service to send a one-time code for the given mcc and phoneNumber. It returns the
 * server's Boolean body as Success, SuccessNoData when the body is absent, or Failure for a
 * rejected header or for any thrown error.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.view.effects.ConfigHolder

internal suspend fun sendOtp(
    repo: AuthRepositoryImpl,
    mcc: String,
    phoneNumber: String
): BaseResult<Boolean> {
    return try {
        val response = repo.authService.sendOTP(mcc, phoneNumber)
        when {
            response.header?.isSuccess == true -> response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData

            else -> {
                BaseResult.Failure(ResponseException.from(response))
            }
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: IOException) {
        BaseResult.Failure(ResponseException.from(e))
    } catch (e: HttpException) {
        try {
            // The HTTP error body is decoded as a BaseResponse<String>, so the server's own error
            // header can build the exception. A missing body becomes an empty string, which the
            // adapter cannot read, so control lands in the fallback below.
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            val errorResponse =
                Types.newParameterizedType(BaseResponse::class.java, String::class.java)
            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(errorResponse, Util.NO_ANNOTATIONS, null)
            val errorObj = adapter.fromJson(errorBody)
            BaseResult.Failure(ResponseException.from(errorObj))
        } catch (ignored: Exception) {
            // Any decoding failure falls back to an exception built from the HttpException itself.
            BaseResult.Failure(ResponseException.from(e))
        }
    } catch (ee: Throwable) {
        BaseResult.Failure(ResponseException.from(ee))
    }
}
