/*
 * Requests an auth code string and wraps it in a BaseResult<String>. Success needs an explicit
 * true isSuccess in the header, and a null body then gives SuccessNoData. Any other response, and
 * any thrown error, becomes Failure.
 */
package io.ixteto.data.repo.wallet

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun WalletRepositoryImpl.fancAuthCodeRequest(): BaseResult<String>  =
	try {
		service
			.getFancAuthCode()
			.let { response ->
				if (response.header?.isSuccess == true) {
					response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
				} else {
					BaseResult.Failure(ResponseException.from(response))
				}
			}
	} catch (e: UnknownHostException) {
		BaseResult.Failure(ResponseException.from("404", e.message))
	} catch (e: Throwable) {
		// Everything not caught above, including HTTP errors and other IOExceptions, is classified
		// by handleFailure.
		handleFailure(e)
	}

private fun <T> handleFailure(e: Throwable): BaseResult<T> =
	when (e) {
		is IOException -> BaseResult.Failure(ResponseException.from(e))
		is HttpException -> {
			try {
				val blob = e.response()?.errorBody()?.string().orEmpty()
				val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
				val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type)
				BaseResult.Failure(ResponseException.from(adapter.fromJson(blob)))
			} catch (ignored: Exception) {
				BaseResult.Failure(ResponseException.from(e))
			}
		}
		else -> BaseResult.Failure(ResponseException.from(e))
	}
