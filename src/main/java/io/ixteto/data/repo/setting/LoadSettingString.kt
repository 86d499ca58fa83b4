/*
 * Fetches a single string from settingService.getTvAuthCode() and wraps the reply or the error in
 * a BaseResult. Only a header whose isSuccess is exactly true counts as success, so a missing
 * header or a null flag is treated as a failed reply. Errors thrown by the call are mapped by type
 * rather than rethrown.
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

internal suspend fun SettingRepositoryImpl.loadSettingString(): BaseResult<String> {
    return try {
        settingService.getTvAuthCode()
            .let { response ->
                if (response.header?.isSuccess == true) {
                    // A successful header with a null string body gives SuccessNoData, not
                    // Success(null).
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
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                // An OkHttp response body can be consumed only once, so it is read a single time
                // into errorJson and parsed from that string.
                try {
                    // The server's error payload is a BaseResponse in the HTTP error body
                    val errorJson = e.response()?.errorBody()?.string().orEmpty()
                    val adapter: JsonAdapter<BaseResponse<String>> = MoshiProvider.moshi.adapter(
                        Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                    )
                    val errorResponse = adapter.fromJson(errorJson)
                    BaseResult.Failure(ResponseException.from(errorResponse))
                } catch (parseError: Exception) {
                    // Reached when the error body is missing, empty or not a BaseResponse, and the
                    // HttpException itself then describes the failure.
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> {
                BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
