/*
 * Retrofit calls for watch-to-earn points. One gets today's value as a Double from the auth
 * service; the other gets a per-level maximum list from the config service.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.MaxWtePointPerLevelResponse

import retrofit2.http.GET

interface PointService {
    @GET("/auth/v1/points/watch-to-earn/today")
    suspend fun getTodayWtePoint(): BaseResponse<Double>

    @GET("config/v1/assets/watch-to-earn")
    suspend fun getMaxWtePointPerLevelList(): BaseResponse<List<MaxWtePointPerLevelResponse>>
}
