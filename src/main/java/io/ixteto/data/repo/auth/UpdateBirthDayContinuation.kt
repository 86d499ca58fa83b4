/*
 * Sends the user's birth date to the profile service as a UTC day string and turns the reply into
 * a BaseResult. Server rejections, unknown hosts, I/O errors, HTTP errors and any other throwable
 * all map to Failure instead of being thrown.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UpdateUserBirthDayRequest
import java.io.IOException
import java.net.UnknownHostException
import java.util.Date
import date.util.DateFormatSupplier
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.view.effects.ConfigHolder

internal suspend fun updateBirthDay(
    repo: AuthRepositoryImpl,
    birthDate: Date
): BaseResult<Boolean> {
    return try {
        // The formatter is pinned to UTC, so the day sent is the UTC day of the instant. For
        // example, a Date made at local midnight in a zone nine hours ahead of UTC is still the
        // previous evening in UTC, so it is sent as the previous day.
        val apiDate = DateFormatSupplier.YEAR_MONTH_DAY_DASH().apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(birthDate)
        val request = UpdateUserBirthDayRequest(apiDate)
        val response = repo.profileService.updateBirthDay(request)
        when {
            response.header?.isSuccess == true -> response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData

            else -> {
                BaseResult.Failure(ResponseException.from(response))
            }
        }
    } catch (e: UnknownHostException) {
        // This catch is listed ahead of the one for IOException, its superclass, so host lookup
        // failures get code 404.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: IOException) {
        BaseResult.Failure(ResponseException.from(e))
    } catch (e: HttpException) {
        try {
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            val errorResponse =
                Types.newParameterizedType(BaseResponse::class.java, String::class.java)
            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(errorResponse, Util.NO_ANNOTATIONS, null)
            val errorObj = adapter.fromJson(errorBody)
            BaseResult.Failure(ResponseException.from(errorObj))
        } catch (ignored: Exception) {
            BaseResult.Failure(ResponseException.from(e))
        }
    } catch (ee: Throwable) {
        BaseResult.Failure(ResponseException.from(ee))
    }
}
