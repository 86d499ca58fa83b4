/*
 * Loads one page of replies for a feed and returns it as a BaseResult. The service call and the
 * mapper run in order inside one try. The mapped header decides the outcome, and every thrown
 * error is sorted by type into a Failure.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import app.inbox2.Reply
import retrofit2.HttpException

/**
 * Loads one page of replies of a feed and wraps the outcome in a [BaseResult].
 */
class FetchReplies(private val feedRepository: FeedRepositoryImpl,
    private val feedId: Int,
    private val pageNo: Int) {
  suspend operator fun invoke(): BaseResult<List<Reply>> {
    return try {
      // The feed id and page number go to the service exactly as given.
      val response = feedRepository.feedService.getReplyList(feedId, pageNo)
      val transit = feedRepository.feedMapper.replyResponseToModel(response)

      if (transit.header?.isSuccess == true) {
        val body = transit.body
        // A successful header with no body becomes SuccessNoData, not Failure. This lets callers
        // tell a response without a list apart from a failed request.
        if (body == null) {
          BaseResult.SuccessNoData
        } else {
          BaseResult.Success(body)
        }
      } else {
        BaseResult.Failure(ResponseException.from(transit))
      }
    } catch (e: UnknownHostException) {
      // A failed host lookup is reported with the code "404" and the exception's message, whatever
      // the real cause was.
      BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
      when (e) {
        is IOException -> BaseResult.Failure(ResponseException.from(e))
        is HttpException -> {
          // The server's error body is parsed so its own error details are reported.
          try {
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
