/*
 * Sends a video modification request through the repository's service and reports the Boolean
 * reply as a BaseResult. The header decides success, and a present body becomes Success while a
 * null body becomes SuccessNoData. Thrown errors are not propagated. An HTTP error body is decoded
 * with Moshi into a BaseResponse of String, and if that fails the exception itself becomes the
 * Failure.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UploadVideoRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LinksAction constructor(
    private val repository: VideoSoundRepositoryImpl,
    private val request: UploadVideoRequest
) {
    /**
     * The request is held from construction, so calling the same instance twice sends the same
     * modification again.
     */
    suspend operator fun invoke(): BaseResult<Boolean> = try {

        val response = with(repository) { service.modifyVideo(request).toBaseBoolean() }
        if (response.header?.isSuccess == true) {
            // The body is a Boolean, so a successful header with a false body still yields
            // Success(false); only a null body gives SuccessNoData.
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (ex: UnknownHostException) {
        // Host lookup failures are separated from other IOExceptions and reported with the literal
        // code "404".
        BaseResult.Failure(ResponseException.from("404", ex.message))
    } catch (ex: Throwable) {
        // Remaining throwables are sorted here. IOException covers other transport failures,
        // HttpException is Retrofit's error for a non-2xx reply, and anything else is wrapped
        // directly.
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
                    // Util.NO_ANNOTATIONS and a null field name request the plain adapter for this
                    // type, with no qualifier annotations.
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
