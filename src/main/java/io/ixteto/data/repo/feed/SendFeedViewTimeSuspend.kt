/*
 * Reports how long a feed was viewed and in which tab, returning the server's
 * SendFeedViewTimeResponse as a BaseResult. viewTime and feedViewTabType travel in
 * SendFeedViewTimeRequest, while feedId is passed separately to the service call. Outcomes map as
 * in the sibling feed calls: header success gives Success or SuccessNoData, rejections and thrown
 * errors give Failure, and cancellation is rethrown.
 */
package io.ixteto.data.repo.feed

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.SendFeedViewTimeResponse
import io.ixteto.core.request.SendFeedViewTimeRequest
import app.view.effects.ConfigHolder as MoshiProvider
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.UnknownHostException

internal suspend fun FeedRepositoryImpl.SendFeedViewTimeSuspend(
    feedId: Int,
    viewTime: Int,
    feedViewTabType: String
): BaseResult<SendFeedViewTimeResponse> {
    return try {
        // The arguments are positional, so their order has to follow the parameter order of
        // SendFeedViewTimeRequest.
        val request = SendFeedViewTimeRequest(viewTime, feedViewTabType)
        val response = feedService.sendFeedViewTime(feedId, request)

        if (response.header?.isSuccess == true) {
            // A success header with no body yields SuccessNoData, which carries no
            // SendFeedViewTimeResponse.
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (t: Throwable) {
        // Rethrowing cancellation first keeps a cancelled caller's coroutine from being reported
        // as a failed send.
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
                    // If the envelope cannot be read, the Failure is built from the HttpException
                    // itself.
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
}
