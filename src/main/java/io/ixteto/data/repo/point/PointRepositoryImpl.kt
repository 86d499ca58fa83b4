/*
 * Fetches point data from PointService and returns every outcome as a BaseResult instead of
 * throwing. Both calls run on the injected dispatcher and count a response as successful only when
 * its header says so. Thrown errors go through failure, which picks an exception mapping by type.
 * No state is kept between calls.
 */
package io.ixteto.data.repo.point

import app.api.PointService
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.MaxWtePointPerLevel
import io.ixteto.core.data.model.response.toMaxWtePointPerLevel
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PointRepositoryImpl(private val pointService: PointService, private val dispatcher: CoroutineDispatcher) : PointApi {
    override suspend fun getMaxWTEPointPerLevel(): BaseResult<List<MaxWtePointPerLevel>> = withContext(dispatcher) {
        try {
            val response = pointService.getMaxWtePointPerLevelList().toMaxWtePointPerLevel()
            // A null header or an isSuccess that is not true counts as a failure. A successful
            // response with a null body becomes SuccessNoData rather than Success.
            if (response.header?.isSuccess == true) response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
            else BaseResult.Failure(ResponseException.from(response))
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it is caught here before the general
            // handler to get the fixed code "404". If it reached failure, it would be mapped as a
            // plain IOException.
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (t: Throwable) {
            failure(t)
        }
    }

    override suspend fun getTodayWTEPoint(): BaseResult<Double> = withContext(dispatcher) {
        try {
            val response = pointService.getTodayWtePoint()
            if (response.header?.isSuccess == true) response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
            else BaseResult.Failure(ResponseException.from(response))
        } catch (e: UnknownHostException) {
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (t: Throwable) {
            failure(t)
        }
    }

    // Maps a thrown error to a failure; HTTP errors are read from the server's error body when possible.
    private fun <T> failure(throwable: Throwable): BaseResult<T> {

        if (throwable is IOException) {
            return BaseResult.Failure(ResponseException.from(throwable))
        }

        if (throwable is HttpException) {
            return try {
                // The error body is read as a string, and a missing body becomes an empty string.
                // Any exception while reading or parsing it drops to the catch, which maps the
                // HttpException itself.
                val errorString = throwable.response()?.errorBody()?.string() ?: ""
                val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val adapter = ConfigHolder.run { builtConfig }
                    .adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
                val errorPayload = adapter.fromJson(errorString)
                BaseResult.Failure(ResponseException.from(errorPayload))
            } catch (e: Exception) {
                BaseResult.Failure(ResponseException.from(throwable))
            }
        }
        return BaseResult.Failure(ResponseException.from(throwable))
    }
}
