/*
 * Accepts a follow request for the given follower profile id through ProfileService and wraps the
 * outcome in a BaseResult. A success header with a body gives Success, and a success header
 * without a body gives SuccessNoData. An unknown host gives a fixed "404" failure, and every other
 * throwable goes through this file's own failure mapper.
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

internal suspend fun acceptFollowRequest(service: ProfileService, followerProfileId: Int): BaseResult<Boolean> = try {
    val response = service.acceptFollowRequest(followerProfileId)
    if (response.header?.isSuccess == true) response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
    else BaseResult.Failure(ResponseException.from(response))
} catch (e: UnknownHostException) {
    // Caught before the general handler because UnknownHostException is also an IOException.
    BaseResult.Failure(ResponseException.from("404", e.message))
} catch (t: Throwable) {
    // This failure is private to the file, so it does not clash with same-named private helpers
    // elsewhere in the package.
    failure(t)
}

// Maps a thrown error to a failure; HTTP errors are read from the server's error body when possible.
private fun <T> failure(throwable: Throwable): BaseResult<T> = when {
    throwable is IOException -> BaseResult.Failure(ResponseException.from(throwable))
    throwable is HttpException -> try {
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
