/*
 * Posts a like for the given feed and reports the server's Boolean as BaseResult<Boolean>. The
 * flow matches the other feed calls: header success picks Success or SuccessNoData, otherwise
 * Failure, and thrown errors become Failure by type, except coroutine cancellation, which is
 * rethrown.
 */
package io.ixteto.data.repo.feed

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import app.view.effects.ConfigHolder as MoshiProvider
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun FeedRepositoryImpl.LikeFeedSuspend(feedId: Int): BaseResult<Boolean> {
    return try {
        val response = feedService.postLikeFeed(feedId)

        // Only an explicit true passes; a missing header is treated like a server rejection.
        if (response.header?.isSuccess == true) {
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        // A failed host lookup is reported with the fixed code string "404" and the exception's
        // message.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (t: Throwable) {
        // CancellationException is checked first and rethrown, so cancelling the calling coroutine
        // stops it instead of producing a Failure that the caller would treat as a normal result.
        when (t) {
            is CancellationException -> throw t

            is IOException -> {
                BaseResult.Failure(ResponseException.from(t))
            }

            is HttpException -> {
                try {
                    // The server's error envelope comes in the HTTP error body
                    val errorBody = t.response()?.errorBody()?.string().orEmpty()
                    val errorAdapter = MoshiProvider.moshi
                        .adapter<BaseResponse<String>>(
                            Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            ),
                            Util.NO_ANNOTATIONS,
                            null
                        )
                    val response = errorAdapter.fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (t1: Exception) {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
}
