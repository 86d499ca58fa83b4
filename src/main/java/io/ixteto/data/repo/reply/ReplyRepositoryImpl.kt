/*
 * Deletes a reply through FeedService on the injected dispatcher and turns the response, or any
 * thrown error, into a BaseResult instead of throwing. A success header yields Success with the
 * body, or SuccessNoData when the body is null. A failed header, an unknown host, an IO error, an
 * HTTP error and any other throwable each become a Failure. Each Failure carries a
 * ResponseException built from the most specific source at hand.
 */
package io.ixteto.data.repo.reply

import retrofit2.HttpException
import app.view.effects.ConfigHolder as Config
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.FeedService
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ReplyRepositoryImpl(
    private val feedService: FeedService,
    private val dispatcher: CoroutineDispatcher
) : ReplyRepository {
    override suspend fun deleteReply(replyId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        try {
            val response = feedService.deleteReply(replyId)
            // isSuccess is compared with true, so a null or false flag goes to Failure, just as a
            // missing header does.
            if (response.header != null && response.header!!.isSuccess == true) {
                response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
            } else {
                BaseResult.Failure(ResponseException.from(response))
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it must be caught first to be reported
            // with code "404" and its message rather than as a general network error.
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when (e) {
                is IOException -> {
                    // network error
                    BaseResult.Failure(ResponseException.from(e))
                }

                is HttpException -> {
                    // The error body is parsed as a BaseResponse<String> envelope so the server's
                    // header reaches the Failure. If reading or parsing fails, the HttpException
                    // itself is used instead.
                    try {
                        val errorBody = e.response()?.errorBody()?.string() ?: ""
                        val adapter =
                            Config.moshi.adapter<BaseResponse<String>>(
                                Types.newParameterizedType(
                                    BaseResponse::class.java, String::class.java
                                ),
                                Util.NO_ANNOTATIONS,
                                null
                            )
                        val baseResponse = adapter.fromJson(errorBody)
                        BaseResult.Failure(ResponseException.from(baseResponse))
                    } catch (err: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }

                else -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }
}
