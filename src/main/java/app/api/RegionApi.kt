/*
 * Retrofit calls that list countries and provinces and save the user's choice. Both list calls
 * send country, offset and languageCode as query parameters. The province call also narrows the
 * result by countryGeoId. The chosen region is posted as a SetRegionRequest body to the auth
 * service.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.CountryResponse
import io.ixteto.core.data.model.response.ProvinceResponse
import io.ixteto.core.request.SetRegionRequest

interface RegionApi {

    @GET("resource/v1/geo-country-timezones/country")
    suspend fun getCountryList(
        @Query("country") countryCode: String,
        @Query("offset") offset: Int,
        @Query("languageCode") languageCode: String
    ): BaseResponse<List<CountryResponse>>

    /**
     * The list inside the BaseResponse is declared nullable, so callers must handle a null
     * province list as well as an empty one.
     */
    @GET("resource/v1/geo-country-timezones/province")
    suspend fun getProvinceList(
        @Query("country") countryCode: String,
        @Query("offset") offset: Int,
        @Query("languageCode") languageCode: String,
        @Query("countryGeoId") countryGeoId: Int
    ): BaseResponse<List<ProvinceResponse>?>

    /**
     * Uses a leading '/', unlike the two list calls. It therefore resolves from the host root
     * instead of the base URL's path.
     */
    @POST("/auth/v1/users/country-province")
    suspend fun updateCountryProvince(
        @Body request: SetRegionRequest
    ): BaseResponse<Boolean>

}
