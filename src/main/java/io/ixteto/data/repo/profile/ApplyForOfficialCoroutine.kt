/*
 * Submits an application carrying up to five links and a description through
 * service.applyForOfficial and turns every outcome into a BaseResult<Boolean> rather than letting
 * an exception escape. A reply succeeds only when its header reports isSuccess true: a body then
 * gives Success, and no body gives SuccessNoData.
 */
package io.ixteto.data.repo.profile

import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.ApplyForOfficialRequest
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

internal suspend fun ProfileRepositoryImpl.ApplyForOfficialCoroutine(
	instagramUrl: String,
	tiktokUrl: String,
	youtubeUrl: String,
	etcUrl1: String,
	etcUrl2: String,
	description: String,
): BaseResult<Boolean> {
	try {
		val response =
			service.applyForOfficial(
				ApplyForOfficialRequest(
					instagramUrl,
					tiktokUrl,
					youtubeUrl,
					etcUrl1,
					etcUrl2,
					description,
				),
			)
		// A missing header or a null isSuccess is not equal to true, so either one fails just as
		// false does.
		return if (response.header?.isSuccess != true) {
			BaseResult.Failure(ResponseException.from(response))
		} else if (response.body != null) {
			BaseResult.Success(response.body!!)
		} else {
			BaseResult.SuccessNoData
		}
	} catch (e: UnknownHostException) {
		// This catch must stay ahead of the IOException catch because UnknownHostException is a
		// subclass of it; the failure gets the fixed code "404" plus the exception message.
		return BaseResult.Failure(ResponseException.from("404", e.message))
	} catch (e: IOException) {
		return BaseResult.Failure(ResponseException.from(e))
	} catch (e: HttpException) {
		// The server's error details come as a BaseResponse in the error body
		try {
			// string() consumes the error body, so it can be read only once; a missing body
			// becomes an empty string, and if that cannot be parsed, control goes to the inner
			// catch.
			val errorBody = e.response()?.errorBody()?.string() ?: ""
			val responseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
			val errorResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType, Util.NO_ANNOTATIONS, null).fromJson(errorBody)!!
			return BaseResult.Failure(ResponseException.from(errorResponse))
		} catch (e2: Exception) {
			// This fallback keeps a failure result even when the error body is unreadable, by
			// building it from the HttpException itself.
			return BaseResult.Failure(ResponseException.from(e))
		}
	} catch (e: Throwable) {
		return BaseResult.Failure(ResponseException.from(e))
	}
}
