/*
 * Fetches service maintenance info from the config API and turns each outcome into a BaseResult
 * rather than letting it escape as an exception. getMaintenanceInfo switches to the injected
 * dispatcher and calls the service. The response envelope then goes through toResult, while a
 * thrown error goes through handleError, which picks a Failure by exception type. A failed host
 * lookup is the one case given its own Failure, with code "404".
 */
package io.ixteto.data.repo.maintenance

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.MaintenanceInfoResponse
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.moshi.internal.Util
import app.api.ConfigService

/**
 * 서비스 점검 조회 Repository 구현체
 */
class MaintenanceRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val configService: ConfigService, // 설정 관련 API 호출을 위한 서비스
) : MaintenanceApi {

    /** 서비스 점검 정보 조회 **/
    override suspend fun getMaintenanceInfo(): BaseResult<MaintenanceInfoResponse> = withContext(dispatcher) {
        // UnknownHostException is an IOException, so this catch must come before the Throwable
        // one. Without it, the error would reach handleError's generic IOException failure instead
        // of the "404" failure.
        try {
            configService.getMaintenanceInfo().toResult()
        } catch (e: UnknownHostException) {
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            e.handleError()
        }
    }

    /**
     * Success requires header.isSuccess to be exactly true, so a null header or a false flag both
     * give Failure. With a success header, a null body gives SuccessNoData, and a body of, say, an
     * info object gives Success of that object.
     */
    private fun <T> BaseResponse<T>.toResult(): BaseResult<T> {
        return if (header?.isSuccess == true) {
            body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(this))
        }
    }

    private fun <T> Throwable.handleError(): BaseResult<T> {
        return when (this) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(this))
            }

            is HttpException -> {
                // The error body is parsed as a BaseResponse with a String payload, whatever T is,
                // so the server's own error envelope can become the Failure. An empty body,
                // non-JSON text or a null parse result throws here and drops to the
                // HttpException-based failure below.
                try {
                    // 에러 응답 본문을 BaseResponse로 파싱
                    val errorBodyString = this.response()?.errorBody()?.string() ?: ""
                    val baseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<T>>(baseType, Util.NO_ANNOTATIONS, null)
                    val baseResponse = adapter.fromJson(errorBodyString) as BaseResponse<T>

                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (ex: Exception) {
                    BaseResult.Failure(ResponseException.from(this))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(this))
            }
        }
    }
}
