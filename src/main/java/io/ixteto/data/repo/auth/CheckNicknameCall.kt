/*
 * Checks a nickname through profileService and turns every outcome into a BaseResult<Boolean>. A
 * reply whose header reports success becomes Success with the body, or SuccessNoData when the body
 * is null. Any other reply becomes a Failure built from the whole response. Thrown errors are
 * mapped by type, and an HTTP error's body is decoded as BaseResponse<String> to build its
 * Failure.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import app.view.effects.ConfigHolder
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Never throws except on cancellation; every other outcome, including network and HTTP errors, is folded into a BaseResult.
 */
internal suspend fun AuthRepositoryImpl.CheckNicknameCall(
    nickname: String
): BaseResult<Boolean> {
    return try {
        val response = profileService.checkNickname(nickname)

        // A null header counts as failure, because null == true is false.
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
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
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

            else -> BaseResult.Failure(ResponseException.from(t))
        }
    }
}
