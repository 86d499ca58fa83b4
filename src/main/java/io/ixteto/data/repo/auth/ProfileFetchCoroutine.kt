/*
 * Loads the current user's profile and maps the response or any thrown error into a BaseResult,
 * the same way the phone lookup does. The fetched profile is then passed to ProfileStoreCoroutine,
 * and the caller receives what doWhenSuccessCoroutine gives back.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.response.ProfileResponse
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import app.view.effects.ConfigHolder as MoshiProvider
import retrofit2.HttpException

internal suspend fun ProfileFetchCoroutine(
    scope: CoroutineScope,
    repository: AuthRepositoryImpl
): BaseResult<ProfileResponse> {

    val result: BaseResult<ProfileResponse> = try {
        val response = repository.profileService.getMyProfile()
        val header = response.header
        // Both a non-null header and an explicit true flag are needed; a missing header produces a
        // Failure built from the whole response.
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
        if (e is IOException) {
            BaseResult.Failure(ResponseException.from(e))
        } else if (e is HttpException) {
            // Parse the HTTP error body as a BaseResponse; fall back to the exception itself
            try {
                // An absent error body becomes an empty string, and any failure to parse it falls
                // back to the HttpException.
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

    // The block receives the fetched ProfileResponse and records it as the tracked user before the
    // result goes back.
    return result.doWhenSuccessCoroutine {
        ProfileStoreCoroutine(it)
    }
}
