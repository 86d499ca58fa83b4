/*
 * Requests one page from service.getFollowing for a profile, maps the reply to Profile objects
 * with profileMapper, and returns the outcome as a BaseResult<List<Profile>>. As with the feed
 * call, success is judged on the mapped result's header, and every exception path ends in Failure
 * rather than propagating.
 */
package io.ixteto.data.repo.profile

import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

internal suspend fun ProfileRepositoryImpl.ProfilePageCoroutine(
	profileId: Int,
	isBothFollow: Boolean,
	pageNo: Int,
): BaseResult<List<Profile>> {
	try {
		// isBothFollow is sent as an integer flag, with true as 1 and false as 0; pageNo is passed
		// through unchanged.
		val response = service.getFollowing(profileId, if (isBothFollow) 1 else 0, pageNo)
		val result = profileMapper.profileResponseToProfiles(response)
		return if (result.header?.isSuccess != true) {
			BaseResult.Failure(ResponseException.from(result))
		} else if (result.body != null) {
			BaseResult.Success(result.body!!)
		} else {
			BaseResult.SuccessNoData
		}
	} catch (e: UnknownHostException) {
		// This catch must come before the IOException catch, or UnknownHostException would be
		// caught there instead.
		return BaseResult.Failure(ResponseException.from("404", e.message))
	} catch (e: IOException) {
		return BaseResult.Failure(ResponseException.from(e))
	} catch (e: HttpException) {
		// The server's error details come as a BaseResponse in the error body
		try {
			val errorBody = e.response()?.errorBody()?.string() ?: ""
			val responseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
			val errorResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType, Util.NO_ANNOTATIONS, null).fromJson(errorBody)!!
			return BaseResult.Failure(ResponseException.from(errorResponse))
		} catch (e2: Exception) {
			return BaseResult.Failure(ResponseException.from(e))
		}
	} catch (e: Throwable) {
		// This last catch takes anything not matched above, including mapper errors, so the
		// function returns rather than throws.
		return BaseResult.Failure(ResponseException.from(e))
	}
}
