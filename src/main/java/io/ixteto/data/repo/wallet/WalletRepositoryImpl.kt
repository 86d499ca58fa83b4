/*
 * Fetches wallet data for callers, running each request on the injected dispatcher and handing
 * back a BaseResult. Four of the overrides wrap a request helper in withContext.
 * getPointHistoryTypes spells out the whole flow: it calls WalletService, reads the response
 * header's success flag, and maps either the body or the response into a result. Thrown errors are
 * sorted by type so that unknown hosts, I/O errors, HTTP errors with a readable envelope and
 * anything else each become a Failure.
 */
package io.ixteto.data.repo.wallet

import retrofit2.HttpException
import app.api.WalletService
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.BrireRia
import io.ixteto.core.data.model.Type
import io.ixteto.core.data.model.WalletHistory
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder as JsonProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import data.mapper.WalletMapper
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class WalletRepositoryImpl(
    val service: WalletService,
    private val dispatcher: CoroutineDispatcher,
    val walletMapper: WalletMapper
) : WalletRepository {
    override suspend fun getFancAuthCode(): BaseResult<String> =
        withContext(dispatcher) { fancAuthCodeRequest() }

    override suspend fun getBrireRia(): BaseResult<BrireRia> =
        withContext(dispatcher) { brireRiaRequest() }

    override suspend fun getFancTotalPoint(): BaseResult<Double> =
        withContext(dispatcher) { balanceRequest() }

    /**
     * A null type asks for the unfiltered history between the two epoch seconds.
     */
    override suspend fun getPointHistoryList(
        type: String?,
        startEpochSecond: Long,
        endEpochSecond: Long,
    ): BaseResult<WalletHistory> =
        withContext(dispatcher) { walletHistoryRequest(type, startEpochSecond, endEpochSecond) }

    /**
     * The header flag decides the outcome. If it is true and the body is present, the result is
     * Success. If it is true and the body is null, the result is SuccessNoData. If it is false, or
     * if the header or flag is null, the Failure is built from the whole response.
     */
    override suspend fun getPointHistoryTypes(): BaseResult<List<Type>> = withContext(dispatcher) {
        try {
            val baseResponse = service.getPointHistoryTypes()
            baseResponse.header?.isSuccess?.let {
                if (it) {
                    baseResponse.body?.let { data ->
                        BaseResult.Success(data)
                    } ?: BaseResult.SuccessNoData
                } else BaseResult.Failure(ResponseException.from(baseResponse))
            } ?: BaseResult.Failure(ResponseException.from(baseResponse))
        } catch (e: UnknownHostException) {
            // This catch must stay above the Throwable one. UnknownHostException is an
            // IOException, so it would otherwise land in the IOException branch and lose the "404"
            // code.
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (t: Throwable) {
            // Only HttpException gets its body parsed. IOException and every other throwable map straight to
            // a Failure built from the throwable.
            when (t) {
                is IOException -> BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try {
                        // The error body carries the server's response envelope.
                        val message = t.response()?.errorBody()?.string() ?: ""
                        // Reads the error body as BaseResponse<String>, so the envelope's header
                        // can feed ResponseException.
                        val responseType = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val errorResponse = JsonProvider.moshi.adapter<BaseResponse<*>>(
                            responseType, Util.NO_ANNOTATIONS, null
                        )
                            .fromJson(message)
                        BaseResult.Failure(ResponseException.from(errorResponse))
                    } catch (e: Exception) {
                        // Any exception while reading or parsing the error body falls back to a
                        // Failure built from the HttpException itself.
                        BaseResult.Failure(ResponseException.from(t))
                    }
                }
                else -> {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }
        }
    }
}
