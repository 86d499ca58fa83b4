/*
 * Loads all profiles from the profile service and maps the raw reply into a header-and-body
 * response. Every outcome is folded into a BaseResult instead of throwing: a successful header
 * yields the body, or SuccessNoData when there is no body, while a failed or missing header, a
 * network error or an HTTP error becomes Failure.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.view.effects.ConfigHolder

internal suspend fun fetchProfiles(repo: AuthRepositoryImpl): BaseResult<List<Profile>> {
    return try {
        val profileMapper = repo.profileMapper
        val response = repo.profileService.getAllProfiles()
        // Success is judged on the mapped response, not on the raw one.
        val baseResponse = profileMapper.profileResponseToProfiles(response)

        when {
            // A null header counts as failure, since null == true is false.
            baseResponse.header?.isSuccess == true -> baseResponse.body?.let { success -> BaseResult.Success(success) }
                ?: BaseResult.SuccessNoData

            else -> {
                BaseResult.Failure(ResponseException.from(baseResponse))
            }
        }
    } catch (e: UnknownHostException) {
        // This catch sits before the IOException catch because UnknownHostException is a subclass
        // of it; a host lookup failure is reported with code 404.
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
