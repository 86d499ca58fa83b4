/*
 * Asks the feed service whether the user may upload a feed and wraps the answer in
 * BaseResult<Boolean> instead of letting exceptions escape. Header success yields Success or
 * SuccessNoData, a rejecting header yields Failure built from the response, and caught throwables
 * are mapped by type, with HTTP errors first read from their error body.
 */
package io.ixteto.data.repo.feed

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import app.view.effects.ConfigHolder as MoshiProvider
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun FeedRepositoryImpl.CanUploadFeedSuspend(): BaseResult<Boolean> {
    return try {
        val response = feedService.isCanUploadFeed()

        // A null header, a null isSuccess or a false isSuccess all fail this check.
        if (response.header?.isSuccess == true) {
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
                    val errorAdapter = MoshiProvider.moshi
                        .adapter<BaseResponse<String>>(
                            Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            ),
                            Util.NO_ANNOTATIONS,
                            null
                        )
                    // A missing error body becomes an empty string, which fails to parse and drops
                    // to the fallback below.
                    val response = errorAdapter.fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (t1: Exception) {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
}
