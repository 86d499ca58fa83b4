/*
 * Posts the language code setting without any argument from the caller and returns the server's
 * verdict as a BaseResult<Boolean>. The flow runs in one pass: call the service, check the header,
 * then pick Success, SuccessNoData or Failure, while thrown errors skip the check and go to the
 * catch blocks.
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

internal suspend fun SettingRepositoryImpl.setLanguageCode(): BaseResult<Boolean> {
    return try {
        settingService.postLanguageCode()
            .let { response ->
                if (response.header?.isSuccess == true) {
                    response.body?.let { data -> BaseResult.Success(data) }
                        ?: BaseResult.SuccessNoData
                } else {
                    // The whole response, not just its header, goes to ResponseException.from.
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
                // Any Exception raised while reading or parsing the error body is caught here, so
                // a malformed payload cannot replace the HttpException with a parse error.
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
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> {
                // Covers Throwables that are neither I/O nor HTTP errors, such as failures thrown
                // while handling the reply.
                BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
