/*
 * Exchanges an external login token with the auth service through loginWithKakao. It returns the
 * string body when the header reports success, SuccessNoData if that body is null, or Failure
 * otherwise. No exception escapes, because the final catch takes every Throwable.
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

internal suspend fun validateToken(
    repo: AuthRepositoryImpl,
    token: String
): BaseResult<String> {
    return try {
        val response = repo.authService.loginWithKakao(token)
        when {
            // Both a false header and a null header fall through to Failure.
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
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            val errorResponse =
                Types.newParameterizedType(BaseResponse::class.java, String::class.java)
            // Reading the error payload as BaseResponse<String> lets the server's error header,
            // not just the HTTP status, drive the Failure.
            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(errorResponse, Util.NO_ANNOTATIONS, null)
            val errorObj = adapter.fromJson(errorBody)
            BaseResult.Failure(ResponseException.from(errorObj))
        } catch (ignored: Exception) {
            // This fallback is reached when the body is empty or is not valid JSON for that shape.
            BaseResult.Failure(ResponseException.from(e))
        }
    } catch (ee: Throwable) {
        BaseResult.Failure(ResponseException.from(ee))
    }
}
