/*
 * Sends a new reply to a feed and returns the server's Int body as BaseResult<Int>. The arguments
 * are packed into CreateReplyRequest, the call's header decides between success and failure, and
 * any throwable from building or sending the request is caught and mapped to a Failure, with HTTP
 * errors going through the server envelope in their error body.
 */
package io.ixteto.data.repo.feed

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.CreateReplyRequest
import app.view.effects.ConfigHolder as MoshiProvider
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun FeedRepositoryImpl.CreateReplySuspend(
    feedId: Int,
    content: String?,
    parentId: Int?
): BaseResult<Int> {
    return try {
        val request = CreateReplyRequest(
            feedId = feedId,
            content = content,
            parentId = parentId?.toString()
        )
        val response = feedService.createReply(request)

        if (response.header?.isSuccess == true) {
            // With a successful header but no body, the caller gets SuccessNoData, not a default
            // Int.
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (t: Throwable) {
        when (t) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(t))
            }

            is HttpException -> {
                try {
                    // The server's error envelope comes in the HTTP error body
                    val errorBody = t.response()?.errorBody()?.string().orEmpty()
                    // Types.newParameterizedType keeps the String type argument that
                    // BaseResponse::class.java alone would lose.
                    val errorAdapter = MoshiProvider.moshi
                        .adapter<BaseResponse<String>>(
                            Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            ),
                            Util.NO_ANNOTATIONS,
                            null
                        )
                    val response = errorAdapter.fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (t1: Exception) {
                    // Unparseable error bodies fall back to mapping the HttpException itself.
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
}
