/*
 * Fetches sounds matching a keyword from the repository's service and returns them as a BaseResult
 * list rather than throwing. A successful header maps the converted body to Success, or to
 * SuccessNoData when the body is null. An unsuccessful header becomes a Failure built from the
 * response. Exceptions are caught and classified, and HTTP errors get a second chance to yield a
 * Failure from their parsed JSON error body.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OtherProfileCheatListener constructor(
    private val repository: VideoSoundRepositoryImpl,
    private val keyword: String
) {
    suspend operator fun invoke(): BaseResult<List<Sound>> = try {

        // toBaseListSound is resolved with the repository as receiver, and it converts the service
        // reply into the shape whose header and body are checked below.
        val response =
            with(repository) { service.getSoundsByKeyword(keyword).toBaseListSound() }
        if (response.header?.isSuccess == true) {
            // An empty list is still non-null, so it yields Success with an empty list.
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (ex: UnknownHostException) {
        // This catch must stay above the Throwable one, because otherwise the IOException branch
        // would take this case.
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
                    // errorBody().string() reads the error stream once. A non-null parse result
                    // becomes the source of the Failure, and a null result uses the HttpException
                    // instead.
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(json)
                        ?.let {
                            BaseResult.Failure(ResponseException.from(it))
                        }
                        ?: BaseResult.Failure(ResponseException.from(ex))
                } catch (_: Exception) {
                    // Reached when the error body is empty, malformed or cannot be read; for
                    // example, an empty string makes fromJson throw here.
                    BaseResult.Failure(ResponseException.from(ex))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(ex))
        }
    }
}
