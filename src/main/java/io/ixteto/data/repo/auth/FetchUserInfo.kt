/*
 * Fetches the current user from authService and returns it as a BaseResult<User>. The response is
 * first converted by profileMapper.userResponseToUser, and the converted result's header decides
 * the outcome. A present header with isSuccess true gives Success with the body, or SuccessNoData
 * if the body is null. Any other header produces a Failure built from that result. Every exception
 * thrown during the call or the mapping becomes a Failure, with HTTP errors first trying to
 * recover the server's error response.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.User
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder

suspend fun AuthRepositoryImpl.fetchUserInfo(): BaseResult<User> {
        return try {
            authService.getUserInfo().let { result ->
                profileMapper.userResponseToUser(result)
            }.let { result ->
                if (result.header != null && result.header?.isSuccess == true) {
                    if (result.body != null) {
                        // The earlier null check on body keeps this !! from throwing.
                        BaseResult.Success(result.body!!)
                    } else BaseResult.SuccessNoData
                } else
                    BaseResult.Failure(ResponseException.from(result))
            }
        } catch (u: UnknownHostException) {
            // This clause has to precede the Throwable catch, because UnknownHostException is a
            // kind of IOException. It maps the error to the code "404" with the exception's
            // message.
            BaseResult.Failure(ResponseException.from("404", u.message))
        } catch (t: Throwable) {
            when (t) {
                is IOException ->
                    BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try {
                        // A null response or error body becomes an empty string. If that text does
                        // not parse, or parsing yields null and the !! throws, the inner catch
                        // falls back to wrapping the HttpException.
                        val errorBody = t.response()?.errorBody()?.string() ?: ""
                        val type = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        // Parsing uses the adapter obtained from ConfigHolder.builtConfig, so it
                        // depends on that shared configuration.
                        val result: BaseResponse<String> =
                            ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                                type,
                                emptySet(),
                                null
                            ).fromJson(
                                errorBody
                            )!!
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
