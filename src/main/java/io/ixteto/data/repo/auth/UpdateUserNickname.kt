/*
 * Sends a new nickname to profileService.updateNickname and returns the outcome as a
 * BaseResult<Boolean>. A header that is present and successful yields Success with the body, or
 * SuccessNoData when the body is null. Any other header is returned as a Failure built from the
 * response. Exceptions are caught and classified: unknown host, other I/O errors, HTTP errors
 * whose error body is parsed into a BaseResponse, and all remaining throwables.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UpdateUserNicknameRequest
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder

suspend fun AuthRepositoryImpl.UpdateUserNickname(nickName: String): BaseResult<Boolean> {
        return try {
            profileService.updateNickname(UpdateUserNicknameRequest(nickName)).let { result ->
                if (result.header != null && result.header?.isSuccess == true) {
                    if (result.body != null) {
                        // The null check just above guarantees this !! succeeds.
                        BaseResult.Success(result.body!!)
                    } else BaseResult.SuccessNoData
                } else
                    BaseResult.Failure(ResponseException.from(result))
            }
        } catch (u: UnknownHostException) {
            // This catch sits before the Throwable catch because UnknownHostException extends
            // IOException. The host failure becomes the code "404" with the exception's message.
            BaseResult.Failure(ResponseException.from("404", u.message))
        } catch (t: Throwable) {
            when (t) {
                is IOException ->
                    BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try {
                        // A missing error body is replaced by an empty string. If parsing fails or
                        // returns null, so that !! throws, the fallback wraps the HttpException.
                        val errorBody = t.response()?.errorBody()?.string() ?: ""
                        val type = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val result: BaseResponse<Boolean> =
                            ConfigHolder.builtConfig.adapter<BaseResponse<Boolean>>(
                                type,
                                emptySet(),
                                null
                            ).fromJson(
                                errorBody
                            )!!
                        // The Failure carries the parsed server error instead of the raw
                        // exception.
                        BaseResult.Failure(ResponseException.from(result))
                    } catch (e: Exception) {
                        BaseResult.Failure(ResponseException.from(t))
                    }
                }
                else ->
                    BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
