/*
 * Loads a single feed by id, converts it to a FeedEntity through feedMapper and returns a
 * BaseResult, so no thrown error leaves the call. Success requires the mapped header to report
 * success, and a missing body then gives SuccessNoData rather than Failure. Network and HTTP
 * errors become Failure values through the same branching as the other loaders in this package.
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
import retrofit2.HttpException

internal suspend fun FeedRepositoryImpl.getFeedSuspend(feedId: Int): BaseResult<FeedEntity> =
    try {
        val res = feedService.getFeed(feedId = feedId)
        val feedResponseToEntity = this.feedMapper.feedResponseToEntity(res)
        if (feedResponseToEntity.header?.isSuccess == true) {
            val body = feedResponseToEntity.body
            if (body != null) BaseResult.Success(body) else BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(
                ResponseException.from(feedResponseToEntity)
            )
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    }catch (e: Throwable){
        if (e is IOException) BaseResult.Failure(ResponseException.from(e))
        else if(e is HttpException) {
            // The server's error body carries a BaseResponse describing the failure
            try {
                // Reading the error body consumes it. A missing response or body becomes an empty
                // string, which the JSON parser rejects, so control moves to the fallback below.
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                val responseType = Types.newParameterizedType(
                    BaseResponse::class.java,
                    String::class.java
                )
                val baseResponse =
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType)
                        .fromJson(errorBody) as BaseResponse<String>
                BaseResult.Failure(ResponseException.from(baseResponse))
            } catch (ex: Exception) {
                BaseResult.Failure(ResponseException.from(e))
            }
        } else BaseResult.Failure(ResponseException.from(e))
    }
