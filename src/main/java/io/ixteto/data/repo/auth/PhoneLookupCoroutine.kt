/*
 * Asks the profile service whether a phone number already exists and turns every outcome into a
 * BaseResult instead of throwing. A successful header with a body becomes Success, one without a
 * body SuccessNoData, and anything else a Failure built from the response or the caught exception.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun PhoneLookupCoroutine(
    scope: CoroutineScope,
    repository: AuthRepositoryImpl,
    mcc: String,
    phoneNumber: String
): BaseResult<Boolean> {

    return try {
        // Joined with no separator or validation: "+84" and "912345678" give "+84912345678".
        val phone = mcc + phoneNumber

        val response = repository.profileService.checkPhoneNumberExists(phone)
        val header = response.header
        // isSuccess is compared with true, so a null flag counts as failure.
        if (header != null && header.isSuccess == true) {
            val body = response.body
            if (body != null) BaseResult.Success(body) else BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        // No network: reported with code "404"
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        // UnknownHostException is an IOException, so it has to stay caught above; other I/O errors
        // such as timeouts land here.
        if (e is IOException) {
            BaseResult.Failure(ResponseException.from(e))
        } else if (e is HttpException) {
            // Parse the HTTP error body as a BaseResponse; fall back to the exception itself
            try {
                // A missing response or error body becomes an empty string; any parse error then
                // falls back to wrapping the HttpException itself.
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val errorResponse = MoshiProvider.moshi.adapter<BaseResponse<String>>(type).fromJson(errorBody)
                BaseResult.Failure(ResponseException.from(errorResponse))
            } catch (ex: Exception) {
                BaseResult.Failure(ResponseException.from(e))
            }
        } else {
            BaseResult.Failure(ResponseException.from(e))
        }
    }
}
