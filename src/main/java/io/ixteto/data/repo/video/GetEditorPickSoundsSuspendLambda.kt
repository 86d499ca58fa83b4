/*
 * Loads the editor-picked sounds and turns the outcome into a BaseResult. A response whose header
 * reports success gives Success with its body, or SuccessNoData when the body is null. Any other
 * header gives a Failure built from that response. Thrown errors are sorted by type, and an HTTP
 * error first tries to turn its error body into a BaseResponse.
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

internal suspend fun VideoSoundRepositoryImpl.getEditorPickSoundsSuspendLambda(): BaseResult<List<Sound>> { return try {
	val dataReponse = service.getEditorPickSounds().toBaseListSound()
	if (dataReponse.header?.isSuccess == true) {
		dataReponse.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
	} else {
		BaseResult.Failure(ResponseException.from(dataReponse))
	}
} catch (ex: Throwable) {
	when (ex) {
		is UnknownHostException -> {
			// An unknown host is reported with the code "404" and the exception message.
			BaseResult.Failure(ResponseException.from("404", ex.message))
		}
		is IOException -> BaseResult.Failure(ResponseException.from(ex))
		is HttpException -> {
			// Parse the error body as a BaseResponse to build the failure from it
			try {
				// With no response or no error body, an empty string goes to the decoder.
				val errorStr = ex.response()?.errorBody()?.string() ?: ""
				val type = Types.newParameterizedType(
					BaseResponse::class.java,
					String::class.java
				)
				val dataResponse = ConfigHolder.builtConfig
					.adapter<BaseResponse<*>>(type, Util.NO_ANNOTATIONS, null).fromJson(errorStr)
				return BaseResult.Failure(ResponseException.from(dataResponse))
			} catch (ignored: Exception) {
			}
			// Reached only when decoding throws; a null result from fromJson still takes the
			// return above.
			BaseResult.Failure(ResponseException.from(ex))
		}
		else -> BaseResult.Failure(ResponseException.from(ex))
	}
}
}
