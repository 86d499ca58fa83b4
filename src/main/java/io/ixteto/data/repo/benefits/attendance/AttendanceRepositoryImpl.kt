/*
 * Fetches attendance records and posts a new attendance through BenefitsService. Each call runs on
 * the injected dispatcher and returns a BaseResult instead of throwing. Both methods follow the
 * same path. A header with isSuccess true gives Success, or SuccessNoData when the body is null. A
 * false or missing header gives a Failure built from the response. Caught exceptions are mapped by
 * type, and HTTP error bodies are parsed with the Moshi instance in ConfigHolder to recover the
 * server's error header. getAttendances converts the service result with toResponseModel before
 * checking it, while postAttendance checks the service response as it is.
 */
package io.ixteto.data.repo.benefits.attendance

import app.api.BenefitsService
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.AttendanceData
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HeaderResponse
import io.ixteto.core.data.model.response.AttendanceResponse
import io.ixteto.data.repo.remote.response.toResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types

class AttendanceRepositoryImpl(
    internal val service: BenefitsService,
    private val dispatcher: CoroutineDispatcher,
) :
    AttendanceRepository {
    // Sample attendance data; not used by the requests below
    private val testingData = arrayOf(
        AttendanceResponse(1, 1, "2023-07-31", 1000),
        AttendanceResponse(1, 1, "2023-08-03", 0),
        AttendanceResponse(1, 1, "2023-08-04", 80800)
    ).toList()

    private val testResponse =
        BaseResponse<List<AttendanceResponse>>(HeaderResponse(true, null, null), testingData)

    /**
     * withContext moves the request onto the injected dispatcher and hands the try expression's
     * BaseResult back to the caller.
     */
    override suspend fun getAttendances(): BaseResult<AttendanceData> = withContext(dispatcher) {
        try {
            // toResponseModel turns the service's response into the model form before the header
            // check; postAttendance has no such step.
            val response = service.getAttendances().toResponseModel()
            // Only an explicit true counts as success; a null header or a null isSuccess leads to
            // Failure.
            if (response.header?.isSuccess == true) {
                val body = response.body
                if (body != null) {
                    BaseResult.Success(body)
                } else {
                    BaseResult.SuccessNoData
                }
            } else {
                BaseResult.Failure(ResponseException.from(response))
            }
        } catch (unknownHost: UnknownHostException) {
            // This is caught ahead of Throwable because UnknownHostException is an IOException and
            // would otherwise take the I/O branch; it is reported with code "404".
            BaseResult.Failure(ResponseException.from("404", unknownHost.message))
        } catch (error: Throwable) {
            when (error) {
                is IOException -> BaseResult.Failure(ResponseException.from(error))
                is HttpException -> try {
                    // The error body is parsed as a BaseResponse to read the server's error header
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val errorResponse = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(errorResponse))
                } catch (parseError: Exception) {
                    // If the error body is empty or can't be parsed as BaseResponse<String>, the
                    // Failure falls back to the HttpException itself.
                    BaseResult.Failure(ResponseException.from(error))
                }
                else -> BaseResult.Failure(ResponseException.from(error))
            }
        }
    }

    override suspend fun postAttendance(): BaseResult<Boolean> = withContext(dispatcher) {
        try {
            // A bare Any() is sent as the request body, so none of the caller's data goes into
            // this request.
            val response = service.createAttendance(Any())
            if (response.header?.isSuccess == true) {
                val body = response.body
                if (body != null) {
                    BaseResult.Success(body)
                } else {
                    BaseResult.SuccessNoData
                }
            } else {
                // The Failure is built from the whole response so that the server's header details
                // are carried into the exception.
                BaseResult.Failure(ResponseException.from(response))
            }
        } catch (unknownHost: UnknownHostException) {
            BaseResult.Failure(ResponseException.from("404", unknownHost.message))
        } catch (error: Throwable) {
            when (error) {
                is IOException -> BaseResult.Failure(ResponseException.from(error))
                is HttpException -> try {
                    // The error body is parsed as a BaseResponse to read the server's error header
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val errorResponse = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(errorResponse))
                } catch (parseError: Exception) {
                    // When the error body can't be parsed, the HttpException itself is reported,
                    // the same fallback that getAttendances uses.
                    BaseResult.Failure(ResponseException.from(error))
                }
                else -> BaseResult.Failure(ResponseException.from(error))
            }
        }
    }
}
