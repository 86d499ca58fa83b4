/*
 * Reads the notification status by calling getAdvertisePopup and wraps the outcome in a
 * BaseResult<Boolean>. The call runs in the caller's coroutine context with no dispatcher switch.
 * The returned envelope is mapped by toResult, and thrown errors are mapped by handleError to a
 * Failure chosen by exception type.
 */
package io.ixteto.data.repo.notification

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.internal.Util
import app.api.SettingService

suspend fun fetchNotificationStatus(settingService: SettingService): BaseResult<Boolean> {
    return try {
        settingService.getAdvertisePopup().toResult()
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        e.handleError()
    }
}

/**
 * A null header counts as failure. A success header with a null body yields SuccessNoData, not
 * Success(false).
 */
private fun <T> BaseResponse<T>.toResult(): BaseResult<T> {
    return if (this.header?.isSuccess == true) {
        this.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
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
            // If the error body cannot be parsed into the String-payload envelope, for example
            // because it is empty or parses to null, the exception is caught and the failure is
            // built from the HttpException instead.
            try {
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
