/*
 * Exchanges a token through authService.loginWithLine and turns every outcome into a BaseResult,
 * catching every Throwable. A success header yields the body string, or SuccessNoData when the
 * body is null. Transport errors and HTTP errors become Failure values carrying a
 * ResponseException.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException

suspend fun AuthRepositoryImpl.fetchToken(token: String): BaseResult<String> {
    return try {
        val response = authService.loginWithLine(token)
        // A missing header counts as a failure, since null == true is false.
        if (response.header?.isSuccess == true) {
            response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        // This catch must stay ahead of the Throwable one. UnknownHostException is an IOException,
        // so it would otherwise land in the generic IOException branch instead of getting the
        // "404" code.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (exception: Throwable) {
        when (exception) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(exception))
            }

            is HttpException -> {
                try {
                    // Read the server's error payload from the HTTP error body
                    val errorBody = exception.response()?.errorBody()?.string().orEmpty()
                    val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val response = ConfigHolder.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(response))
                } catch (ex: Exception) {
                    BaseResult.Failure(ResponseException.from(exception))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(exception))
            }
        }
    }
}
