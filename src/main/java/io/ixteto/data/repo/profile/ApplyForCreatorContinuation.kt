/*
 * Submits a creator application through ProfileService and maps the reply to a BaseResult. The
 * header decides between Success and SuccessNoData, an unknown host becomes a "404" failure, and
 * other throwables are mapped by type.
 */
package io.ixteto.data.repo.profile

import app.api.ProfileService
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import retrofit2.HttpException

internal suspend fun applyForCreator(service: ProfileService): BaseResult<Boolean> = try {
    val response = service.applyForCreator()
    // A null header is treated like a failed one, since only an explicit true passes.
    if (response.header?.isSuccess == true) response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
    else BaseResult.Failure(ResponseException.from(response))
} catch (e: UnknownHostException) {
    BaseResult.Failure(ResponseException.from("404", e.message))
} catch (t: Throwable) {
    failure(t)
}

// Maps a thrown error to a failure; HTTP errors are read from the server's error body when possible.
private fun <T> failure(throwable: Throwable): BaseResult<T> = when {
    throwable is IOException -> BaseResult.Failure(ResponseException.from(throwable))
    throwable is HttpException -> try {
        // The error body is consumed here. If it is absent, an empty string goes to the parser,
        // and any exception that follows triggers the fallback below.
        val errorString = throwable.response()?.errorBody()?.string() ?: ""
        val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
        val errorPayload = adapter.fromJson(errorString)
        BaseResult.Failure(ResponseException.from(errorPayload))
    } catch (e: Exception) {
        BaseResult.Failure(ResponseException.from(throwable))
    }
    else -> BaseResult.Failure(ResponseException.from(throwable))
}
