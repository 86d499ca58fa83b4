/*
 * Sends a block request for one profile and turns each outcome into a BaseResult instead of
 * letting the call's exceptions escape. A reply whose header reports success becomes Success, or
 * SuccessNoData when its body is null, and other replies become Failure. Thrown errors are sorted
 * by type, and for an HttpException the error body is read as a BaseResponse.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun SettingRepositoryImpl.blockUser(profileId: Int): BaseResult<Boolean> {
    return try {
        settingService.postBlockUser(profileId)
            .let { response ->
                if (response.header?.isSuccess == true) {
                    // A successful header with a null body yields SuccessNoData rather than a
                    // Failure.
                    response.body?.let { data -> BaseResult.Success(data) }
                        ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            }
    } catch (e: UnknownHostException) {
        // This catch stays ahead of the Throwable one because UnknownHostException is an
        // IOException and would otherwise take that branch.
        BaseResult.Failure(
            ResponseException.from(
                "404",
                e.message
            )
        )
    } catch (e: Throwable) {
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                try {
                    // The server's error payload is a BaseResponse in the HTTP error body
                    val errorJson = e.response()?.errorBody()?.string().orEmpty()
                    val adapter: JsonAdapter<BaseResponse<String>> = MoshiProvider.moshi.adapter(
                        Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                    )
                    // With no error body, orEmpty() gives Moshi an empty string, which fails to
                    // parse and lands in the fallback below.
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
