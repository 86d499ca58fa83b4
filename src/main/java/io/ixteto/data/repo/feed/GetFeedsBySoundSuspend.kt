/*
 * Requests one page of feeds filtered by a sound type and sound id, maps the reply into a list of
 * FeedEntity and wraps it in a BaseResult. The caller supplies pageNo, which is passed straight
 * through, and this function keeps no paging state of its own. Coroutine cancellation is rethrown,
 * so only real request and parsing failures become Failure values.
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

internal suspend fun FeedRepositoryImpl.getFeedsBySoundSuspend(soundType:String,soundId:Int, pageNo:Int): BaseResult<List<FeedEntity>> =
    try {
        val res = feedService.getFeedListBySound(soundType,soundId,pageNo)
        val feedsResponseToEntities = this.feedMapper.feedsResponseToEntities(res)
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
    } catch (e: CancellationException) {
        throw e
    }catch (e: Throwable){
        if (e is IOException) BaseResult.Failure(ResponseException.from(e))
        else if(e is HttpException) {
            // The server's error body carries a BaseResponse describing the failure
            try {
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                // Moshi needs the parameterized type BaseResponse<String> built at runtime,
                // because the class literal alone loses the String type argument.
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
