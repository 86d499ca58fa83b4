/*
 * Generic Retrofit calls whose whole relative path is supplied by the caller. Every method returns
 * Any, so the caller must cast whatever the configured converter produces.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OtherService {

    /**
     * With encoded = true the url is inserted as-is, so slashes stay unescaped. Each map entry is
     * appended as its own query parameter.
     */
    @GET("{path}")
    suspend fun get(
        @Path(value = "path", encoded = true) url: String,
        @QueryMap map: Map<String, String>
    ): Any

    /**
     * The two fixed headers mark the request and the expected reply as JSON. The body is
     * serialized by the configured converter.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("{path}")
    suspend fun post(@Path(value = "path", encoded = true) url: String, @Body body: Any?): Any

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("{path}")
    suspend fun postUrl(@Path(value = "path", encoded = true) url: String): Any

    @GET("{path}")
    suspend fun getRawUrl(@Path(value = "path", encoded = true) url: String): Any

    @Headers("Content-Type: application/json", "Accept: application/json")
    @DELETE("{path}")
    suspend fun deleteUrl(@Path(value = "path", encoded = true) url: String): Any

    @Headers("Content-Type: application/json", "Accept: application/json")
    @HTTP(method = "DELETE", path = "{path}", hasBody = true)
    suspend fun delete( @Path(value = "path", encoded = true) url: String, @Body body: Any?): Any
}
