/*
 * Fetches a page of recent feeds at the given index, maps the raw response to FeedEntity items,
 * and returns a BaseResult. The header's success flag chooses between the Success and Failure
 * branches. A host lookup error, an I/O error, an HTTP error and any other Throwable are each
 * wrapped as a Failure.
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
 * Loads the recent feeds starting at the given index and wraps the outcome in a [BaseResult].
 */
class FetchRecentFeeds(private val feedRepository: FeedRepositoryImpl, private val index: Int) {
  suspend operator fun invoke(): BaseResult<List<FeedEntity>> {
    return try {
      val feedMapper = feedRepository.feedMapper
      // The index goes to the service unchanged and is not checked here.
      val feedsResponse = feedRepository.feedService.getRecentListWithIndex(index)
      val feeds = feedMapper.feedsResponseToEntities(feedsResponse)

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
            // A response with no error body becomes an empty string. If that string, or any other
            // body, fails to parse, the catch below reports the HttpException itself instead.
            val errorBodyString = e.response()?.errorBody()?.string() ?: ""
            val errorType = Types.newParameterizedType(
                BaseResponse::class.java,
                String::class.java)
            val errorBody = ConfigHolder.builtConfig.adapter<BaseResponse<*>>(errorType)
                .fromJson(errorBodyString)
            BaseResult.Failure(ResponseException.from(errorBody))
          } catch (ex: Exception) {
            BaseResult.Failure(ResponseException.from(e))
          }
        }
        else -> BaseResult.Failure(ResponseException.from(e))
      }
    }
  }
}
