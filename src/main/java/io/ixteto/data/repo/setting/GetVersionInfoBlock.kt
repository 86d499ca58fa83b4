/*
 * Reads the app version from the config service rather than the setting service, maps the raw body
 * with toVersionInfo, and returns it as a BaseResult: Success when the header reports success and
 * a mapped body exists, SuccessNoData when the body is null, Failure otherwise. Thrown errors are
 * sorted by type into Failure values, so callers never receive an exception from this call. The
 * scope parameter is unused.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.VersionInfo
import io.ixteto.core.data.model.response.toVersionInfo
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Fetch the version information from the config service.
 */
class GetVersionInfoBlock(
    private val repository: SettingRepositoryImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<VersionInfo> =
        try {
            val response = repository.configService.getAppVersion()
            val mappedResponse = BaseResponse(
                header = response.header,
                body = response.body?.toVersionInfo(),
            )
            val header = mappedResponse.header
            // The check reads the header of the mapped response, which is the same header object
            // the service returned.
            when (header?.isSuccess == true) {
                true -> {
                    val result = mappedResponse.body
                    when (result) {
                        null -> BaseResult.SuccessNoData
                        else -> BaseResult.Success(result)
                    }
                }

                else -> BaseResult.Failure(exception = ResponseException.from(mappedResponse))
            }
        } catch (e: UnknownHostException) {
            BaseResult.Failure(exception = ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when {
                // IOExceptions other than UnknownHostException, which the earlier clause already
                // took, are wrapped directly without reading any body.
                e is IOException -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
                e is HttpException -> {
                    try {
                        val json = e.response()?.errorBody()?.string() ?: ""
                        // The adapter is looked up from the shared ConfigHolder.builtConfig on
                        // each HttpException, reading the server's error JSON as a BaseResponse
                        // with a String body.
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                            Types.newParameterizedType(BaseResponse::class.java, String::class.java),
                        )
                        val response = adapter.fromJson(json)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (exception: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
}
