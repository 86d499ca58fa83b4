/*
 * Fetches the sounds of one category and wraps them in a BaseResult. The response is converted
 * with toBaseListSound. Its header decides between Success, SuccessNoData for a null body, and a
 * Failure built from that response. Exceptions become failures by type. An HTTP error tries its
 * error body as a BaseResponse first.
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

internal suspend fun VideoSoundRepositoryImpl.getSoundsByCategoryIdSuspendLambda(
	categoryId: Int
): BaseResult<List<Sound>> { return try {
	// categoryId is passed to the service as given, with no check.
	val dataReponse = service.getSoundsByCategoryId(categoryId).toBaseListSound()
	if (dataReponse.header?.isSuccess == true) {
		dataReponse.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
	} else {
		BaseResult.Failure(ResponseException.from(dataReponse))
	}
} catch (ex: Throwable) {
	when (ex) {
		is UnknownHostException -> {
			// A failed host lookup gets the fixed code "404".
			BaseResult.Failure(ResponseException.from("404", ex.message))
		}
		is IOException -> BaseResult.Failure(ResponseException.from(ex))
		is HttpException -> {
			// Parse the error body as a BaseResponse to build the failure from it
			try {
				// An absent response or error body falls back to an empty string for the decoder.
				val errorStr = ex.response()?.errorBody()?.string() ?: ""
				val type = Types.newParameterizedType(
					BaseResponse::class.java,
					String::class.java
				)
				val dataResponse = ConfigHolder.builtConfig
					.adapter<BaseResponse<*>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorStr)
				// Returns straight from the function, so the fallback failure below only runs when
				// decoding threw.
				return BaseResult.Failure(ResponseException.from(dataResponse))
			} catch (ignored: Exception) {
			}
			BaseResult.Failure(ResponseException.from(ex))
		}
		else -> BaseResult.Failure(ResponseException.from(ex))
	}
}
}
