/*
 * Asks profileService for an avatar upload URL and turns every outcome into a BaseResult<String>
 * instead of letting errors escape. A response with a present header whose isSuccess is true
 * becomes Success carrying the body cast to String, or SuccessNoData when the body is null. Any
 * other header becomes a Failure built from the response. Thrown errors are sorted by type:
 * unknown host, other I/O errors, HTTP errors whose error body is parsed into a BaseResponse, and
 * everything else.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder

suspend fun AuthRepositoryImpl.fetchAvatarUploadUrl(): BaseResult<String> {
        return try {
            profileService.getS3UrlForUploadAvatar().let { result ->
                if (result.header != null && result.header?.isSuccess == true) {
                    // Reached only when the header is non-null and isSuccess is true; a null
                    // header, or an isSuccess that is false or null, goes to the Failure branch.
                    if (result.body != null) {
                        BaseResult.Success(result.body as String)
                    } else BaseResult.SuccessNoData
                } else
                    BaseResult.Failure(ResponseException.from(result))
            }
        } catch (u: UnknownHostException) {
            // This catch must stay ahead of the Throwable one because UnknownHostException is an
            // IOException; otherwise a failed host lookup would take the IOException branch and
            // lose the fixed "404" code.
            BaseResult.Failure(ResponseException.from("404", u.message))
        } catch (t: Throwable) {
            when (t) {
                is IOException ->
                    BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try {
                        // A missing response or error body becomes an empty string. If parsing
                        // fails, or fromJson returns null and the !! throws, the catch below wraps
                        // the HttpException itself.
                        val errorBody = t.response()?.errorBody()?.string() ?: ""
                        val type = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val result: BaseResponse<String> =
                            ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                                type,
                                emptySet(),
                                null
                            ).fromJson(
                                errorBody
                            )!!
                        // The Failure carries the server's parsed error response rather than the
                        // HTTP exception.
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
