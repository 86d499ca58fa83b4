/*
 * Fetches the feed list of followed accounts for the given index and returns it as a BaseResult of
 * FeedEntity lists. The reply passes through feedMapper, and its header and body decide between
 * Success, SuccessNoData and Failure. Every thrown error except coroutine cancellation is caught
 * and turned into a ResponseException inside a Failure.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal suspend fun FeedRepositoryImpl.getFollowFeedsSuspend(index:Int): BaseResult<List<FeedEntity>> =
    try {
        val res = feedService.getFollowList(index)
        val feedsResponseToEntities = this.feedMapper.feedsResponseToEntities(res)
        if (feedsResponseToEntities.header?.isSuccess == true) {
            val body = feedsResponseToEntities.body
            // An empty list is still a Success; only a null body gives SuccessNoData.
            if (body != null) BaseResult.Success(body) else BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(
                ResponseException.from(feedsResponseToEntities)
            )
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: CancellationException) {
        throw e
    }catch (e: Throwable){
        // I/O errors other than host lookup, such as timeouts or dropped connections, carry no
        // server body, so they are wrapped directly.
        if (e is IOException) BaseResult.Failure(ResponseException.from(e))
        else if(e is HttpException) {
            // The server's error body carries a BaseResponse describing the failure
            try {
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                val responseType = Types.newParameterizedType(
                    BaseResponse::class.java,
                    String::class.java
                )
                // If parsing throws, or fromJson returns null and then fails the non-null cast,
                // the catch below falls back to the original HttpException.
                val baseResponse =
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType)
                        .fromJson(errorBody) as BaseResponse<String>
                BaseResult.Failure(ResponseException.from(baseResponse))
            } catch (ex: Exception) {
                BaseResult.Failure(ResponseException.from(e))
            }
        } else BaseResult.Failure(ResponseException.from(e))
    }
