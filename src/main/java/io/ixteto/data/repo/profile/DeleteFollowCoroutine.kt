/*
 * Removes a follow for the given profile id through service.deleteFollowRequest and returns a
 * BaseResult<Boolean> in place of throwing. The header's isSuccess picks Failure or
 * Success/SuccessNoData, and exceptions are caught from the most specific type down to Throwable.
 */
package io.ixteto.data.repo.profile

import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

internal suspend fun ProfileRepositoryImpl.DeleteFollowCoroutine(profileId: Int): BaseResult<Boolean> {
	try {
		val response = service.deleteFollowRequest(profileId)
		// Only an isSuccess of exactly true passes; false, a null flag or no header all give a
		// Failure built from the whole response.
		return if (response.header?.isSuccess != true) {
			BaseResult.Failure(ResponseException.from(response))
		} else if (response.body != null) {
			BaseResult.Success(response.body!!)
		} else {
			BaseResult.SuccessNoData
		}
	} catch (e: UnknownHostException) {
		return BaseResult.Failure(ResponseException.from("404", e.message))
	} catch (e: IOException) {
		return BaseResult.Failure(ResponseException.from(e))
	} catch (e: HttpException) {
		// The server's error details come as a BaseResponse in the error body
		try {
			val errorBody = e.response()?.errorBody()?.string() ?: ""
			// The type is built by hand because a class literal cannot express
			// BaseResponse<String>; its type argument would be erased.
			val responseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
			val errorResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType, Util.NO_ANNOTATIONS, null).fromJson(errorBody)!!
			return BaseResult.Failure(ResponseException.from(errorResponse))
		} catch (e2: Exception) {
			// This branch runs when the error body cannot be parsed or parses to null, since the
			// !! then throws.
			return BaseResult.Failure(ResponseException.from(e))
		}
	} catch (e: Throwable) {
		return BaseResult.Failure(ResponseException.from(e))
	}
}
