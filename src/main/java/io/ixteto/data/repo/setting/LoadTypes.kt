/*
 * Loads the types list from getQnaTypes() and converts the raw body with toEntities() into a
 * List<Type> before returning it as a BaseResult. The converted body is rewrapped in a new
 * BaseResponse with the original header, so the success check that follows reads that header
 * unchanged. Network and HTTP errors are caught and mapped to Failure.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Type
import io.ixteto.core.data.model.toEntities
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun SettingRepositoryImpl.loadTypes(): BaseResult<List<Type>> {
    return try {
        // toEntities() runs before the header is checked, so a failed reply that has a body is
        // converted too, while a null body stays null through the ?. call.
        settingService.getQnaTypes()
            .let { response -> BaseResponse(response.header, response.body?.toEntities()) }
            .let { response ->
                if (response.header?.isSuccess == true) {
                    // An empty list still counts as Success, and only a null body becomes
                    // SuccessNoData.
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
        // This also catches anything toEntities() throws, which then takes the IOException or the
        // else branch by its type.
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
