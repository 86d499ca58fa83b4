/*
 * Asks the hashtag service for one hashtag by name, passes the reply through the feed mapper, and
 * returns a BaseResult. Success depends only on the mapped header. Exceptions from the call or the
 * mapping come back as Failure values and are not thrown.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import retrofit2.HttpException

/**
 * Loads the info of a hashtag by its name and wraps the outcome in a [BaseResult].
 */
class FetchHashTagInfo(private val feedRepository: FeedRepositoryImpl,
    private val hashtag: String) {
  suspend operator fun invoke(): BaseResult<HashTag> {
    return try {
      val response = feedRepository.hashTagService.getHashtagInfoByName(hashtag)
      val transit = feedRepository.feedMapper.hashtagResponseToModel(response)

      // The check needs isSuccess to be exactly true. A null header therefore fails too: a header
      // of null gives Failure, and a successful header with a null body gives SuccessNoData.
      if (transit.header?.isSuccess == true) {
        val body = transit.body
        if (body == null) BaseResult.SuccessNoData else BaseResult.Success(body)
      } else {
        BaseResult.Failure(ResponseException.from(transit))
      }
    } catch (e: UnknownHostException) {
      // UnknownHostException is a subclass of IOException, so this catch must stay before the
      // general one. Otherwise a failed host lookup would go to the IOException branch and lose
      // the fixed "404" code.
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
