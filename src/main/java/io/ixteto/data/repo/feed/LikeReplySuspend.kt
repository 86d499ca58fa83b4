/*
 * Posts a like on a single reply, identified by replyId, and returns BaseResult<Boolean>. The
 * service response is judged by its header, and any throwable other than CancellationException is
 * turned into a Failure, so the caller only branches on the result type.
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

internal suspend fun FeedRepositoryImpl.LikeReplySuspend(replyId: Int): BaseResult<Boolean> {
    return try {
        val response = feedService.postLikeReply(replyId)

        // A successful header with body false still gives Success(false), so callers must read the
        // value, not just the result type.
        if (response.header?.isSuccess == true) {
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (t: Throwable) {
        // Cancellation must escape the catch-all so structured concurrency can unwind the
        // coroutine.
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
                    // The error body is parsed as a BaseResponse whose body is a String, whatever
                    // this call's success type is.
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
