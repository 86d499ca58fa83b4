/*
 * Sends day to updateAdvertisePopup and reports the server's answer as a BaseResult<Boolean>. The
 * function runs in the caller's coroutine context. The response envelope is classified by
 * toResult, and any thrown error is classified by handleError into a Failure based on its type.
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

suspend fun getDailyNotifications(settingService: SettingService, day: Int): BaseResult<Boolean> {
    return try {
        settingService.updateAdvertisePopup(day).toResult()
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        e.handleError()
    }
}

/**
 * Only header.isSuccess == true counts as success, so a null header gives Failure. A successful
 * envelope without a body gives SuccessNoData.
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
            // The body is decoded as a BaseResponse with a String payload regardless of T. Any
            // parse problem, including an empty string or a null result failing the cast, falls
            // back to a Failure built from this HttpException.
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
