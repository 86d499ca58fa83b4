/*
 * Registers a new user from a nickname and four consent flags, and returns the server's Int body
 * as a BaseResult<Int>. The request goes through authService.createUser. Header success gives
 * Success or SuccessNoData, while other replies and thrown errors become Failures, mapped the same
 * way as in the other auth calls. The chained doWhenSuccessCoroutine step then passes the value to
 * the local auth store as the cached profile id.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.request.CreateUserRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import app.prefs2.AuthLocalRepoImpl
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal suspend fun AuthRepositoryImpl.CreateUserCall(
    nickName: String,
    isOver14Years: Boolean,
    isTermsOfService: Boolean,
    isPrivacyPolicy: Boolean,
    isAdvertisePush: Boolean,
): BaseResult<Int> {
    // The cast to AuthLocalRepoImpl in the trailing step sits outside the try, so an authLocalRepo
    // of another type would throw ClassCastException to the caller.
    return try {
        // The arguments are positional, so their order must match CreateUserRequest's constructor.
        val request = CreateUserRequest(
            nickName,
            isOver14Years,
            isTermsOfService,
            isPrivacyPolicy,
            isAdvertisePush
        )
        val response = authService.createUser(request)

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
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: IOException) {
        BaseResult.Failure(ResponseException.from(e))
    } catch (t: Throwable) {
        // Only retrofit2.HttpException gets its error body decoded; any other Throwable is wrapped
        // directly.
        when (t) {
            is retrofit2.HttpException -> {
                try {
                    // Decode the error body of the HTTP response
                    val response = t.response()
                    val errorBody = response?.errorBody()?.string() ?: ""
                    val jsonType =
                        Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val decodeResponse =
                        ConfigHolder.builtConfig.adapter<BaseResponse<String>>(jsonType, Util.NO_ANNOTATIONS, null)
                            .fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(decodeResponse))
                } catch (_: Exception) {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))

            }
        }
    }.doWhenSuccessCoroutine {
        (authLocalRepo as AuthLocalRepoImpl).setCachingProfileId(it)
    }
}
