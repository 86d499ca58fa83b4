/*
 * Fetches the wallet's total points and turns every outcome into a BaseResult<Double>. A response
 * whose header reports success yields Success, or SuccessNoData when the body is null, and any
 * other response yields Failure. Thrown errors also become Failure, either directly for an
 * unresolved host or through handleFailure.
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

internal suspend fun WalletRepositoryImpl.balanceRequest(): BaseResult<Double>  =
	try {
		service
			.getTotalPoints()
			.let { response ->
				if (response.header?.isSuccess == true) {
					response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
				} else {
					// A null header lands here too, because only an explicit true passes the check
					// above.
					BaseResult.Failure(ResponseException.from(response))
				}
			}
	} catch (e: UnknownHostException) {
		// UnknownHostException is an IOException, so catching it first gives it this fixed code
		// instead of the generic IOException path.
		BaseResult.Failure(ResponseException.from("404", e.message))
	} catch (e: Throwable) {
		handleFailure(e)
	}

private fun <T> handleFailure(e: Throwable): BaseResult<T> =
	when (e) {
		is IOException -> BaseResult.Failure(ResponseException.from(e))
		is HttpException -> {
			try {
				// The error body can be read only once. A missing body becomes an empty string,
				// which the parse below rejects, so control falls back to the catch.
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
