/*
 * Searches profiles by keyword through the repository's service and wraps the result in a
 * BaseResult instead of throwing. The header's isSuccess flag picks the branch, and the body's
 * presence decides between Success and SuccessNoData. Network, HTTP and other exceptions are
 * caught and each mapped to Failure. HTTP errors first try to build the Failure from a
 * Moshi-parsed error body.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OtherProfileShimmerItem constructor(
    private val repository: VideoSoundRepositoryImpl,
    private val keyword: String
) {
    /**
     * Each invocation performs one search for the keyword given at construction.
     */
    suspend operator fun invoke(): BaseResult<List<Profile>> = try {
        val response =
            with(repository) { service.searchProfiles(keyword).toBaseListProfile() }
        // A null header counts as unsuccessful, because the safe call yields null and null == true
        // is false.
        if (response.header?.isSuccess == true) {
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            // Server-side rejection is reported by building the exception from the whole converted
            // response.
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (ex: UnknownHostException) {
        // Unresolvable hosts get the "404" code plus the exception message, which may itself be
        // null.
        BaseResult.Failure(ResponseException.from("404", ex.message))
    } catch (ex: Throwable) {
        when (ex) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(ex))
            }
            is HttpException -> {
                // A nested try is needed because building the adapter, reading the stream or
                // parsing can each throw while an error is already being handled.
                try {
                    val type = Types.newParameterizedType(
                        BaseResponse::class.java,
                        String::class.java
                    )
                    // Error body of the HTTP response, parsed as the server's error payload
                    val json = ex.response()?.errorBody()?.string().orEmpty()
                    // ConfigHolder.builtConfig supplies the Moshi adapter, and a parsed
                    // BaseResponse makes the Failure carry the server's error payload.
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(json)
                        ?.let {
                            BaseResult.Failure(ResponseException.from(it))
                        }
                        ?: BaseResult.Failure(ResponseException.from(ex))
                } catch (_: Exception) {
                    // The fallback matches the elvis branch above, so an unparseable body and a
                    // null parse both give the same Failure.
                    BaseResult.Failure(ResponseException.from(ex))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(ex))
        }
    }
}
