/*
 * Searches hashtags for one keyword through the repository's service and folds the outcome into a
 * BaseResult instead of throwing. A header with isSuccess true gives Success when a body is
 * present and SuccessNoData when it is not. Any other header gives Failure. Caught exceptions also
 * become Failure, and an HTTP error first has its JSON error body parsed.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteAllLinksAction constructor(
    private val repository: VideoSoundRepositoryImpl,
    private val keyword: String
) {
    /**
     * The keyword is fixed at construction, so each call repeats the same search and a different
     * keyword needs a new instance.
     */
    suspend operator fun invoke(): BaseResult<List<HashTag>> = try {
        val response =
            with(repository) { service.searchHashTag(keyword).toBaseListHashTag() }
        // Only an exact true passes this check, so a null header or a false isSuccess both go to
        // the Failure branch.
        if (response.header?.isSuccess == true) {
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (ex: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so catching it here first gives it
        // the "404" code and its message rather than the IOException branch below.
        BaseResult.Failure(ResponseException.from("404", ex.message))
    } catch (ex: Throwable) {
        when (ex) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(ex))
            }
            is HttpException -> {
                try {
                    val type = Types.newParameterizedType(
                        BaseResponse::class.java,
                        String::class.java
                    )
                    // Error body of the HTTP response, parsed as the server's error payload
                    val json = ex.response()?.errorBody()?.string().orEmpty()
                    // An empty or non-JSON error body makes fromJson throw, and the catch below
                    // turns that into a Failure from the HttpException. A body of literal null
                    // parses to null and takes the elvis fallback instead.
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(json)
                        ?.let {
                            BaseResult.Failure(ResponseException.from(it))
                        }
                        ?: BaseResult.Failure(ResponseException.from(ex))
                } catch (_: Exception) {
                    BaseResult.Failure(ResponseException.from(ex))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(ex))
        }
    }
}
