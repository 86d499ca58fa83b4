/*
 * Fetches the music categories, maps each raw entry to a SoundCategory, and returns a BaseResult.
 * The mapped response keeps the original header, so the success check sees the same flag the
 * server sent. A successful header with a null body becomes SuccessNoData. Exceptions are turned
 * into failures by type. An HTTP error is first parsed as a BaseResponse from its error body, with
 * the raw exception as the fallback.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.SoundCategory
import io.ixteto.core.data.model.response.toMusicCategory
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun VideoSoundRepositoryImpl.getSoundCategoriesSuspendLambda(): BaseResult<List<SoundCategory>> {
    return try {
        val dataReponse = service.getMusicCategories()
            .let {
                // Only the body is rebuilt; a null body stays null, and an empty list maps to an
                // empty list and so to Success.
                BaseResponse(
                    header = it.header,
                    body = it.body?.map { c -> c.toMusicCategory() },
                )
            }
        // A null header or a false flag both count as failure.
        if (dataReponse.header?.isSuccess == true) {
            dataReponse.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(dataReponse))
        }
    } catch (ex: Throwable) {
        when (ex) {
            is UnknownHostException -> {
                // An unknown host is reported as code "404" with the exception message.
                BaseResult.Failure(ResponseException.from("404", ex.message))
            }
            is IOException -> BaseResult.Failure(ResponseException.from(ex))
            is HttpException -> {
                // Parse the error body as a BaseResponse to build the failure from it
                try {
                    // The error body is read as a string here, before the decode, and a missing
                    // body gives an empty string.
                    val errorStr = ex.response()?.errorBody()?.string() ?: ""
                    val type = Types.newParameterizedType(
                        BaseResponse::class.java,
                        String::class.java,
                    )
                    // The type is BaseResponse with a String payload, because only the header
                    // matters for the failure.
                    val dataResponse = ConfigHolder.builtConfig
                        .adapter<BaseResponse<*>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorStr)
                    return BaseResult.Failure(ResponseException.from(dataResponse))
                } catch (ignored: Exception) {
                }
                // Reached only when the decode above threw; otherwise the return already left the
                // function.
                BaseResult.Failure(ResponseException.from(ex))
            }
            else -> BaseResult.Failure(ResponseException.from(ex))
        }
    }
}
