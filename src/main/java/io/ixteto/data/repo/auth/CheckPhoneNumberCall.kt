/*
 * Asks authService whether a phone number exists for the given request type, and returns a
 * BaseResult<Boolean> instead of throwing. Success in the reply header gives Success(body), or
 * SuccessNoData when there is no body. Otherwise a Failure is built from the reply. Exceptions are
 * sorted by type into Failures, and only CancellationException escapes.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import app.view.effects.ConfigHolder
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal suspend fun AuthRepositoryImpl.CheckPhoneNumberCall(
    phoneNumber: String,
    phoneNumberRequestType: String
): BaseResult<Boolean> {
    return try {
        val response = authService.checkPhoneNumberExistence(phoneNumber, phoneNumberRequestType)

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
    } catch (e: UnknownHostException) {
        // Unknown-host errors get the fixed code "404" plus the exception's message, before the
        // general IOException mapping runs.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: IOException) {
        BaseResult.Failure(ResponseException.from(e))
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        when (t) {
            is retrofit2.HttpException -> {
                try {
                    // Decode the error body of the HTTP response
                    val response = t.response()
                    val errorBody = response?.errorBody()?.string() ?: ""
                    val jsonType =
                        Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val decodeResponse =
                        ConfigHolder.builtConfig.adapter<BaseResponse<String>>(jsonType, Util.NO_ANNOTATIONS, null)
                            .fromJson(errorBody)
                    BaseResult.Failure(ResponseException.from(decodeResponse))
                } catch (_: Exception) {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(t))

            }
        }
    }
}
