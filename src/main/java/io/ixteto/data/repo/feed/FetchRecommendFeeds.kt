/*
 * Fetches recommended feeds at the given index and turns the mapped reply into a BaseResult. When
 * the header reports success, the body picks Success or SuccessNoData. When it does not, the
 * mapped response becomes the Failure. For thrown HTTP errors, the server's JSON error is decoded
 * and used in preference to the exception.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import retrofit2.HttpException

/**
 * Loads the recommended feeds starting at the given index and wraps the outcome in a [BaseResult].
 */
class FetchRecommendFeeds(
    private val feedRepository: FeedRepositoryImpl,
    private val index: Int) {
  suspend operator fun invoke(): BaseResult<List<FeedEntity>> {
    return try {
      val feedMapper = feedRepository.feedMapper
      val feedsResponse = feedRepository.feedService.getRecommendListWithIndex(index)
      val feeds =
        feedMapper.feedsResponseToEntities(feedsResponse)

      // A null header makes this test false, so a response without a header counts as a failure,
      // not a success.
      if (feeds.header?.isSuccess == true) {
        val body = feeds.body
        if (body == null) BaseResult.SuccessNoData else BaseResult.Success(body)
      } else {
        BaseResult.Failure(ResponseException.from(feeds))
      }
    } catch (e: UnknownHostException) {
      BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
      when (e) {
        is IOException -> BaseResult.Failure(ResponseException.from(e))
        is HttpException -> {
          // The server's error body is parsed so its own error details are reported.
          try {
            val errorBodyString = e.response()?.errorBody()?.string() ?: ""
            // Builds the runtime generic type BaseResponse<String> that the adapter lookup needs.
            // A plain class literal cannot carry the type argument.
            val errorType = Types.newParameterizedType(
                BaseResponse::class.java,
                String::class.java)
            val errorBody = ConfigHolder.builtConfig.adapter<BaseResponse<*>>(errorType)
                .fromJson(errorBodyString)
            BaseResult.Failure(ResponseException.from(errorBody))
          } catch (ex: Exception) {
            // This is the fallback when reading or decoding the error body throws. The HTTP
            // exception is then reported without the server's details.
            BaseResult.Failure(ResponseException.from(e))
          }
        }
        else -> BaseResult.Failure(ResponseException.from(e))
      }
    }
  }
}
