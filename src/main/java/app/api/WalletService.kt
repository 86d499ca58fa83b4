/*
 * Retrofit interface for wallet and point data. History is queried over an epoch-second range,
 * either across all types or for one type with an optional transaction filter. The filter's values
 * are listed by getPointHistoryTypes from the config service. Totals, an auth code and a status
 * object are fetched without parameters.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.Type
import io.ixteto.core.data.model.response.BrireRiaResponse
import io.ixteto.core.data.model.response.WalletHistoryResponse

interface WalletService {
    /**
     * Both bounds are seconds since the epoch, not milliseconds. For example, a one-day window is
     * start and start + 86400.
     */
    @GET("/auth/v1/wallets")
    suspend fun getWalletHistory(
        @Query("startEpochSecond") startEpochSecond: Long,
        @Query("endEpochSecond") endEpochSecond: Long
    ): BaseResponse<WalletHistoryResponse>

    /**
     * If pointTransactionType is null, Retrofit omits that query parameter, and the history for
     * the type is not filtered by transaction type.
     */
    @GET("/auth/v1/wallets/{type}")
    suspend fun getWalletHistoryByType(
        @Path("type") type: String?,
        @Query("startEpochSecond") startEpochSecond: Long,
        @Query("endEpochSecond") endEpochSecond: Long,
        @Query("pointTransactionType") pointTransactionType: String?
    ): BaseResponse<WalletHistoryResponse>

    @GET("/config/v1/assets/point-transaction")
    suspend fun getPointHistoryTypes(): BaseResponse<List<Type>>

    @GET("/auth/v1/users/fanc-auth-code")
    suspend fun getFancAuthCode(): BaseResponse<String>

    @GET("/auth/v1/points/total")
    suspend fun getTotalPoints(): BaseResponse<Double>

    @GET("/config/v1/fanc/status")
    suspend fun getBrireRia(): BaseResponse<BrireRiaResponse>
}
