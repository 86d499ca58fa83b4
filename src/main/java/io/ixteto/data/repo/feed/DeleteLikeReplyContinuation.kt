/*
 * Removes the like on one reply, identified by replyId, through feedService.deleteLikeReply, and
 * returns a BaseResult instead of throwing.
 */
package io.ixteto.data.repo.feed

import app.view.effects.ConfigHolder
import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteLikeReplyContinuation(
    private val repository: FeedRepositoryImpl,
    private val replyId: Int
) {
    /**
     * Errors are handled in a fixed order: unknown hosts first, then other IOExceptions, then
     * HttpExceptions whose error body is parsed for its header, and finally any other Throwable;
     * each one ends in a Failure.
     */
    suspend operator fun invoke(): BaseResult<Boolean> = try {
        with(repository.feedService.deleteLikeReply(replyId)) {
            if (header?.isSuccess == true) body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData else BaseResult.Failure(ResponseException.from(this))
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
                // NO_ANNOTATIONS and a null field name ask Moshi for the plain adapter of the
                // parameterized type, with no qualifier annotations.
                val errorResponse = ConfigHolder.moshi.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorBody)
                BaseResult.Failure(ResponseException.from(errorResponse))
            } catch (parseError: Exception) {
                // Any Exception raised while reading or parsing the body discards the parsed
                // header and reports the original HttpException instead.
                BaseResult.Failure(ResponseException.from(e))
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
