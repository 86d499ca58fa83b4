/*
 * Declares two Retrofit PUT calls on the user provider endpoint. One puts the provider type in the
 * path and sends a certification header; the other sends neither and returns a Boolean result.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse

import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface LinkProviderService {
    @PUT("auth/v1/users/provider/{providerType}")
    suspend fun changingOtherProvider(
        @Path("providerType") providerType: String,
        @Header("certification") accessToken: String
    ): BaseResponse<String>

    @PUT("auth/v1/users/provider")
    suspend fun changingProvider(): BaseResponse<Boolean>
}
