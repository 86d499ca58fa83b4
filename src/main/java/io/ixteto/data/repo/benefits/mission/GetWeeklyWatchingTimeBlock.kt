/*
 * Requests the weekly watching time as a Long and folds the reply, or any thrown error, into a
 * BaseResult without a mapping step. Thrown errors are sorted into unknown host, other I/O, and
 * HTTP errors whose body is parsed as a BaseResponse. Anything else is wrapped directly.
 */
package io.ixteto.data.repo.benefits.mission

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.api.BenefitsService
import app.view.effects.ConfigHolder
import java.io.IOException
import java.net.UnknownHostException

internal class GetWeeklyWatchingTimeBlock(private val benefitsService: BenefitsService) {
    suspend operator fun invoke(): BaseResult<Long> = try {
        benefitsService.getWeeklyWatchingTime()
                .let { response ->
                    if (response.header?.isSuccess == true) {
                        // A success header with no body gives SuccessNoData, so callers receive no
                        // Long in that case.
                        response.body?.let { data -> BaseResult.Success(data) } ?: BaseResult.SuccessNoData
                    } else {
                        BaseResult.Failure(ResponseException.from(response))
                    }
                }
    } catch (e: UnknownHostException) {
        // Keep this ahead of the Throwable catch, since UnknownHostException is also an
        // IOException.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(e))
            }
            is HttpException -> {
                try {
                    // Read the server's error body as a BaseResponse
                    val errorAdapter =
                        ConfigHolder.builtConfig.adapter<BaseResponse<Nothing>>(Types.newParameterizedType(BaseResponse::class.java, String::class.java), Util.NO_ANNOTATIONS, null)
                    BaseResult.Failure(ResponseException.from(errorAdapter.fromJson(e.response()?.errorBody()?.string()
                            ?: "")))
                } catch (e2: Exception) {
                    // Any failure to build the adapter, read the body or parse it falls back to
                    // wrapping the HttpException itself.
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
