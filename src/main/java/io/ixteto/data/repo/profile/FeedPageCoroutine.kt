/*
 * Fetches one page of a profile's feed through feedService.getFeedListByProfile, maps it with
 * feedMapper into FeedEntity items, and wraps the outcome in a BaseResult. The success check reads
 * the mapped result, not the raw response, so its header must survive mapping. Network errors,
 * HTTP errors and any others, including errors thrown by the mapper, become Failure.
 */
package io.ixteto.data.repo.profile

import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

internal suspend fun ProfileRepositoryImpl.FeedPageCoroutine(
	profileId: Int,
	profileType: String,
	pageNo: Int,
): BaseResult<List<FeedEntity>> {
	try {
		val response = feedService.getFeedListByProfile(profileId, profileType, pageNo)
		// Mapping runs before the success check, so it also runs on replies that the header will
		// later mark as failed.
		val result = feedMapper.feedsResponseToEntities(response)
		return if (result.header?.isSuccess != true) {
			BaseResult.Failure(ResponseException.from(result))
		} else if (result.body != null) {
			BaseResult.Success(result.body!!)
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
			val responseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
			// The error body is read as BaseResponse<String>, whatever list type this call returns
			// on success.
			val errorResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType, Util.NO_ANNOTATIONS, null).fromJson(errorBody)!!
			return BaseResult.Failure(ResponseException.from(errorResponse))
		} catch (e2: Exception) {
			return BaseResult.Failure(ResponseException.from(e))
		}
	} catch (e: Throwable) {
		return BaseResult.Failure(ResponseException.from(e))
	}
}
