/*
 * Uploads a video through the repository's mediaService and turns the reply or any caught
 * exception into a BaseResult of UploadVideo. The response header decides between Success,
 * SuccessNoData and Failure. Exceptions are sorted by type, and an HTTP error's body is parsed as
 * a BaseResponse of String before falling back to the exception itself.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.UploadVideo
import io.ixteto.core.request.UploadVideoRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LinkAction constructor(
    private val repository: VideoSoundRepositoryImpl,
    private val request: UploadVideoRequest
) {
    suspend operator fun invoke(): BaseResult<UploadVideo> = try {

        // with(repository) lets both mediaService and the toBaseUpload conversion resolve against
        // the repository, so the raw reply is converted before its header is checked.
        val response = with(repository) { mediaService.uploadVideo(request).toBaseUpload() }
        if (response.header?.isSuccess == true) {
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            // A reply whose header is missing or not successful is not thrown; the whole response
            // is handed to ResponseException.from.
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (ex: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", ex.message))
    } catch (ex: Throwable) {
        when (ex) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(ex))
            }
            is HttpException -> {
                try {
                    // Builds the runtime type BaseResponse<String> so Moshi can find an adapter
                    // for the generic class, which a plain class literal cannot express.
                    val type = Types.newParameterizedType(
                        BaseResponse::class.java,
                        String::class.java
                    )
                    // Error body of the HTTP response, parsed as the server's error payload
                    val json = ex.response()?.errorBody()?.string().orEmpty()
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(json)
                        ?.let {
                            BaseResult.Failure(ResponseException.from(it))
                        }
                        ?: BaseResult.Failure(ResponseException.from(ex))
                } catch (_: Exception) {
                    // Any exception while reading or parsing the error body falls back to a
                    // Failure built from the HttpException, so the parse problem does not escape
                    // to the caller.
                    BaseResult.Failure(ResponseException.from(ex))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(ex))
        }
    }
}
