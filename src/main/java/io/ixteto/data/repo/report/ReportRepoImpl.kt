/*
 * Sends a report through the feed service on the injected dispatcher and returns each outcome as a
 * BaseResult. A success header gives Success with the body, or SuccessNoData when the body is
 * null. Any other header, or a caught throwable, becomes a Failure, and an HTTP error is first
 * read for the server's error envelope.
 */
package io.ixteto.data.repo.report

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.ReportRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types
import retrofit2.HttpException
import app.api.FeedService

class ReportRepoImpl(
  private val feedService: FeedService,
  private val dispatcher: CoroutineDispatcher
) : ReportRepo {

  override suspend fun report(
    profileId: Int?,
    feedId: Int?,
    replyId: Int?,
    type: String
  ): BaseResult<Boolean> = withContext(dispatcher) {
    try {
      // The type string goes out as the reason, and ids not given stay null.
      val body = ReportRequest(
          feed_id = feedId,
          profile_id = profileId,
          reply_id = replyId,
          reason = type
      )
      val response = feedService.reportContent(body)
      if (response.header?.isSuccess == true) {
        response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
      } else {
        BaseResult.Failure(ResponseException.from(response))
      }
    } catch (e: UnknownHostException) {
      // UnknownHostException is an IOException, so it is caught here first and reported with code
      // "404" and its message.
      BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
      when (e) {
        is IOException -> BaseResult.Failure(ResponseException.from(e))

        is HttpException -> {
          // Try to read the server's error envelope from the HTTP error body
          try {
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            val responseType = Types.newParameterizedType(
                BaseResponse::class.java,
                String::class.java
            )
            // An empty or non-envelope body makes the parse throw or return null, which the !!
            // turns into an exception, so the catch below builds the Failure from the
            // HttpException.
            val base = ConfigHolder.builtConfig
                .adapter<BaseResponse<String>>(responseType)
                .fromJson(errorBody)!!
            BaseResult.Failure(ResponseException.from(base))
          } catch (ignored: Exception) {
            BaseResult.Failure(ResponseException.from(e))
          }
        }

        else -> BaseResult.Failure(ResponseException.from(e))
      }
    }
  }
}
