/*
 * Looks up a sound by type and id, maps the response to a Sound, and returns the outcome as a
 * BaseResult. Network, HTTP and other errors come back as Failure values. HTTP errors carry the
 * server's decoded error response when it can be parsed.
 */
package io.ixteto.data.repo.feed

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import retrofit2.HttpException

/**
 * Loads the info of a sound by its type and id and wraps the outcome in a [BaseResult].
 */
class FetchSoundInfo(private val feedRepository: FeedRepositoryImpl,
    private val soundType: String,
    private val soundId: Int) {
  suspend operator fun invoke(): BaseResult<Sound> {
    return try {
      // The sound type and id are passed unchanged. The mapper then turns the raw response into
      // the header and body pair checked below.
      val response = feedRepository.feedService.getSoundInfo(soundType, soundId)
      val transit = feedRepository.feedMapper.soundResponseToModel(response)

      // Only a header whose isSuccess is true leads to a Success result. A false flag or a missing
      // header falls through to Failure.
      if (transit.header?.isSuccess == true) {
        val body = transit.body
        if (body == null) BaseResult.SuccessNoData else BaseResult.Success(body)
      } else {
        BaseResult.Failure(ResponseException.from(transit))
      }
    } catch (e: UnknownHostException) {
      BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
      // Every Throwable except UnknownHostException ends up here. It is split three ways: I/O
      // errors, HTTP errors with a readable body, and everything else.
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
            // If the error body cannot be read or parsed, the HttpException itself becomes the
            // Failure.
            BaseResult.Failure(ResponseException.from(e))
          }
        }
        else -> BaseResult.Failure(ResponseException.from(e))
      }
    }
  }
}
