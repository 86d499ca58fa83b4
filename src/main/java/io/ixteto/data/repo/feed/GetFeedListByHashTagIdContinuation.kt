/*
 * Loads one page of feeds tagged with a hashtag id, maps the service response to FeedEntity items
 * through feedMapper, and returns a BaseResult instead of throwing. Success carries the mapped
 * list and SuccessNoData covers a null body. Header failures, network errors and HTTP errors all
 * become a Failure.
 */
package io.ixteto.data.repo.feed

import app.view.effects.ConfigHolder
import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetFeedListByHashTagIdContinuation(
    private val repository: FeedRepositoryImpl,
    private val id: Int,
    private val pageNo: Int
) {
    suspend operator fun invoke() : BaseResult<List<FeedEntity>> = try {
        with(repository.feedService.getFeedListByHashTagId(id, pageNo)) {
            with(repository.feedMapper.feedsResponseToEntities(this)) {
                // A null header counts as a failure, because only an explicit isSuccess of true
                // reaches the success branches.
                if (header?.isSuccess == true) body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData else BaseResult.Failure(ResponseException.from(this))
            }
        }
    } catch (e: UnknownHostException) {
        with(ResponseException.from("404", e.message)) {
            BaseResult.Failure(this)
        }
    } catch (e: Throwable) {
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> try {
                // Parse the server's error body to report its header
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                // When the body parses, the Failure is built from the server's own response. A
                // parse exception falls through to the HttpException path below.
                val errorResponse = ConfigHolder.moshi.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorBody)
                BaseResult.Failure(ResponseException.from(errorResponse))
            } catch (parseError: Exception) {
                BaseResult.Failure(ResponseException.from(e))
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
