/*
 * Declares read-only Retrofit endpoints for maintenance status, a signed cookie and app version
 * info, each wrapped in BaseResponse.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.CookieResponse
import io.ixteto.core.data.model.response.MaintenanceInfoResponse
import io.ixteto.core.data.model.response.VersionInfoResponse
import retrofit2.http.GET

interface ConfigService {

    @GET("/config/v1/service-maintenance")
    suspend fun getMaintenanceInfo(): BaseResponse<MaintenanceInfoResponse>

    @GET("/config/v1/s3/signed-cookie")
    suspend fun getCookie(): BaseResponse<CookieResponse>

    @GET("/config/v1/app-version")
    suspend fun getAppVersion(): BaseResponse<VersionInfoResponse>

}
