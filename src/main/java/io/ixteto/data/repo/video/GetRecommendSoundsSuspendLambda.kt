/*
 * Loads one page of recommended sounds and wraps the result in a BaseResult. The header's success
 * flag decides between Success, SuccessNoData when the body is null, and a Failure built from the
 * response. Exceptions are mapped to failures by type. For an HTTP error, the error body is
 * decoded as a BaseResponse with a String payload, and the raw exception is used if that decode
 * throws.
 */
package io.ixteto.data.repo.video

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun VideoSoundRepositoryImpl.getRecommendSoundsSuspendLambda(
	pageNo: Int
): BaseResult<List<Sound>> { return try {
	// pageNo goes to the service unchanged and is not range-checked here.
	val dataReponse = service.getRecommendSounds(pageNo).toBaseListSound()
	if (dataReponse.header?.isSuccess == true) {
		dataReponse.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
	} else {
		BaseResult.Failure(ResponseException.from(dataReponse))
	}
} catch (ex: Throwable) {
	when (ex) {
		is UnknownHostException -> {
			// A DNS lookup failure gets the code "404" rather than a network I/O failure.
			BaseResult.Failure(ResponseException.from("404", ex.message))
		}
		is IOException -> BaseResult.Failure(ResponseException.from(ex))
		is HttpException -> {
			// Parse the error body as a BaseResponse to build the failure from it
			try {
				val errorStr = ex.response()?.errorBody()?.string() ?: ""
				val type = Types.newParameterizedType(
					BaseResponse::class.java,
					String::class.java
				)
				val dataResponse = ConfigHolder.builtConfig
					.adapter<BaseResponse<*>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorStr)
				// The explicit return leaves the whole function with the decoded failure and skips
				// the fallback below.
				return BaseResult.Failure(ResponseException.from(dataResponse))
			} catch (ignored: Exception) {
			}
			// Used only when building the error adapter or parsing the error text threw.
			BaseResult.Failure(ResponseException.from(ex))
		}
		else -> BaseResult.Failure(ResponseException.from(ex))
	}
}
}
