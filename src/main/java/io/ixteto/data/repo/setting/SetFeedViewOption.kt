/*
 * Sends the chosen feed view option type wrapped in a FeedViewOptionRequest and reports the
 * outcome as a BaseResult<Boolean>. The header's isSuccess flag decides success, and the body,
 * when present, is the Boolean carried in Success. Exceptions are converted by kind: an unresolved
 * host, other I/O errors, HTTP errors with a parseable error body, and everything else each get
 * their own Failure.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.FeedViewOptionRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun SettingRepositoryImpl.setFeedViewOption(type: String): BaseResult<Boolean> {
    return try {
        // The type string is passed as is, and no check on its value is made here before the
        // request.
        settingService.updateFeedViewOption(
            FeedViewOptionRequest(type)
        )
            .let { response ->
                if (response.header?.isSuccess == true) {
                    response.body?.let { data -> BaseResult.Success(data) }
                        ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(
            ResponseException.from(
                "404",
                e.message
            )
        )
    } catch (e: Throwable) {
        // HttpException is a RuntimeException, not an IOException, so it never reaches the first
        // branch.
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                try {
                    // The server's error payload is a BaseResponse in the HTTP error body
                    val errorJson = e.response()?.errorBody()?.string().orEmpty()
                    // The adapter is built on every call for BaseResponse<String>, so the error
                    // payload's body is read as a String whatever this method's result type is.
                    val adapter: JsonAdapter<BaseResponse<String>> = MoshiProvider.moshi.adapter(
                        Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                    )
                    val errorResponse = adapter.fromJson(errorJson)
                    BaseResult.Failure(ResponseException.from(errorResponse))
                } catch (parseError: Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> {
                BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
