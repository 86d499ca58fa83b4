/*
 * Retrofit calls for video upload and music download. uploadVideo posts metadata and gets an
 * UploadVideoResponse. The source and thumbnail methods PUT raw bodies to caller-supplied URLs,
 * and downloadMusic GETs a URL with a Cookie header. The @Url methods return raw Response objects,
 * exposing status and body bytes.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.UploadVideoResponse
import io.ixteto.core.request.UploadVideoRequest

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface VideoApi {
    @POST("resource/v2/feeds")
    suspend fun uploadVideo(@Body request: UploadVideoRequest): BaseResponse<UploadVideoResponse>

    @PUT
    suspend fun uploadVideoSource(
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @PUT
    suspend fun uploadVideoThumbnail(
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * The cookie string is sent verbatim in the Cookie header, and the body is returned as an
     * unparsed ResponseBody stream.
     */
    @GET
    suspend fun downloadMusic(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): Response<ResponseBody>
}
