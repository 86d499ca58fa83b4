/*
 * Requests the BrireRia data, passes the raw response through walletMapper.brireRiaToModel and
 * turns the result into a BaseResult<BrireRia>. The header check runs on the mapped response, so
 * the mapper has to carry the header over. A successful header gives Success, or SuccessNoData for
 * a null body, and any other header gives Failure. Errors thrown by the request or by the mapper
 * are converted to Failure.
 */
package io.ixteto.data.repo.wallet

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.BrireRia
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun WalletRepositoryImpl.brireRiaRequest(): BaseResult<BrireRia>  =
	try {
		service
			.getBrireRia()
			.let { walletMapper.brireRiaToModel(it) }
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
		handleFailure(e)
	}

private fun <T> handleFailure(e: Throwable): BaseResult<T> =
	when (e) {
		is IOException -> BaseResult.Failure(ResponseException.from(e))
		is HttpException -> {
			try {
				val blob = e.response()?.errorBody()?.string().orEmpty()
				val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
				// The error body is parsed as BaseResponse<String> so that its content can
				// describe the failure. If the adapter lookup or the parse throws, the
				// HttpException itself is wrapped instead.
				val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type)
				BaseResult.Failure(ResponseException.from(adapter.fromJson(blob)))
			} catch (ignored: Exception) {
				BaseResult.Failure(ResponseException.from(e))
			}
		}
		else -> BaseResult.Failure(ResponseException.from(e))
	}
