/*
 * Completes a login by fetching the current profile, turning the outcome into a BaseResult, and
 * then notifying the optional listener. A profile body goes to the repository's ProfileLoginCall
 * together with the listener and login method. A success without a body reports false with no
 * error, and a failure goes through LoginFailureCoroutine as false plus the exception.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.response.ProfileResponse
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun ProfileLoginCoroutine(
    scope: CoroutineScope,
    repository: AuthRepositoryImpl,
    loginMethod: String?,
    listener: ((Boolean, ResponseException?) -> Unit)?
): BaseResult<ProfileResponse> {
    val result: BaseResult<ProfileResponse> = try {
        val response = repository.profileService.getMyProfile()
        val header = response.header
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
        // Lets coroutine cancellation propagate; without this line, the broad Throwable catch
        // would report a cancelled login to the listener as a failure.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        if (e is IOException) {
            BaseResult.Failure(ResponseException.from(e))
        } else if (e is HttpException) {
            // Parse the HTTP error body as a BaseResponse; fall back to the exception itself
            try {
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

    // For the profile-present path, any notification of the listener is left to ProfileLoginCall,
    // which receives the listener and the login method.
    val afterSuccess = result.doWhenSuccessCoroutine {
        repository.ProfileLoginCall(it, listener, loginMethod)
    }

    if (afterSuccess is BaseResult.SuccessNoData) {
        // A successful header without a profile body cannot complete the login.
        listener?.invoke(false, null)
    }

    // A failure reaches the listener as (false, exception), and the result is still returned to
    // the caller.
    return afterSuccess.doWhenFailureCoroutine {
        LoginFailureCoroutine(listener, it)
    }
}
