/*
 * Sends the marketing push choice to updateMarketingPush and returns the outcome as a
 * BaseResult<Boolean>. isAllow is wrapped in a MarketingPushRequest. The response envelope is
 * mapped by toResult, and exceptions are mapped by handleError to a Failure chosen by type. A
 * failed host lookup is singled out as code "404". The call runs in the caller's coroutine
 * context.
 */
package io.ixteto.data.repo.notification

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.MarketingPushRequest
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.internal.Util
import app.api.SettingService

suspend fun setMarketingPush(
    settingService: SettingService,
    isAllow: Boolean
): BaseResult<Boolean> {
    return try {
        // The request is built inside try, so an error while building it is turned into a Failure
        // along with the network errors.
        val body = MarketingPushRequest(isAllow)
        settingService.updateMarketingPush(body).toResult()
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        e.handleError()
    }
}

/**
 * Requires header.isSuccess to be exactly true. A successful header with a null body yields
 * SuccessNoData.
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
            // The error body is parsed with a String payload type. An empty body, malformed JSON
            // or a null result throws and is caught, so the HttpException itself becomes the
            // Failure.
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
