/*
 * Loads hashtag information by id through hashTagService and maps it with feedMapper into a
 * HashTag wrapped in a BaseResult. The playId argument is passed unchanged as the id for the
 * lookup. Cancellation is detected inside the general Throwable handler and rethrown before any
 * Failure is built, while other errors follow the usual split into I/O, HTTP and generic failures.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal suspend fun FeedRepositoryImpl.getHashTagFeedSuspend(playId: Int): BaseResult<HashTag> =
    try {
        val res = hashTagService.getHashtagInfoById(playId)
        val feedsResponseToEntities = this.feedMapper.hashtagResponseToModel(res)
        if (feedsResponseToEntities.header?.isSuccess == true) {
            val body = feedsResponseToEntities.body
            if (body != null) BaseResult.Success(body) else BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(
                ResponseException.from(feedsResponseToEntities)
            )
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    }catch (e: Throwable){
        // This check comes ahead of the I/O test so that a cancelled coroutine propagates its
        // cancellation rather than returning a Failure.
        if (e is CancellationException) throw e
        if (e is IOException) BaseResult.Failure(ResponseException.from(e))
        else if(e is HttpException) {
            // The server's error body carries a BaseResponse describing the failure
            try {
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
                // Falls back to wrapping the HttpException itself when the body is absent, is not
                // valid JSON or does not have the shape of a BaseResponse.
                BaseResult.Failure(ResponseException.from(e))
            }
        } else BaseResult.Failure(ResponseException.from(e))
    }
