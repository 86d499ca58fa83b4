/*
 * Loads wallet history between two epoch-second bounds, either unfiltered or filtered by a type.
 * The response is mapped through walletMapper.historyResponseToModel and wrapped in a
 * BaseResult<WalletHistory>. The type picks both the endpoint and its arguments. The mapped header
 * then decides between Success, SuccessNoData for a null body, and Failure. Thrown errors become
 * Failure, and HTTP error bodies are parsed when possible.
 */
package io.ixteto.data.repo.wallet

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.WalletHistory
import java.io.IOException
import java.net.UnknownHostException

internal suspend fun WalletRepositoryImpl.walletHistoryRequest(
	type: String?,
	startEpochSecond: Long,
	endEpochSecond: Long
): BaseResult<WalletHistory> =
	try {
		service
			.run {
				// A null type requests the whole time range without any filter.
				if (type == null) {
					getWalletHistory(startEpochSecond, endEpochSecond)
				} else {
					// Worked cases: "WATCH_TO_EARN" sends category "earned" and last argument
					// "WATCH_TO_EARN". "earned" sends "earned" and null, and "spent" sends "spent"
					// and null. Any other value is sent as both the category and the last
					// argument.
					getWalletHistoryByType(
						// these activity types are queried under the "earned" category
						if (type == "WATCH_TO_EARN" || type == "IXTETO_ACTIVE") "earned" else type,
						startEpochSecond,
						endEpochSecond,
						type.takeUnless { it == "earned" || it == "spent" }
					)
				}
			}
			.let { walletMapper.historyResponseToModel(it) }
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
				val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type)
				BaseResult.Failure(ResponseException.from(adapter.fromJson(blob)))
			} catch (ignored: Exception) {
				BaseResult.Failure(ResponseException.from(e))
			}
		}
		else -> BaseResult.Failure(ResponseException.from(e))
	}
