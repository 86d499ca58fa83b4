/*
 * One PUT to a URL supplied per call, replacing the base URL. It returns Response<Unit>, so the
 * status code can be checked without a body being parsed.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

import okhttp3.RequestBody

interface UploadService {
    @PUT
    suspend fun uploadToUrl(
        @Url uploadUrl: String,
        @Body body: RequestBody
    ): Response<Unit>
}
