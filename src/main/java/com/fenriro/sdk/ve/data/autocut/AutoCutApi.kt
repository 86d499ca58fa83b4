/*
 * Retrofit calls for autocut audio: a POST sending the selected track ids and a streamed GET, each
 * given its full URL per call.
 */
package com.fenriro.sdk.ve.data.autocut

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

interface AutoCutApi {

    @POST
    suspend fun getTracks(@Url url: String, @Body ids: SelectedTracksRequestBody): ResponseBody

    @GET
    @Streaming
    suspend fun getData(@Url url: String): ResponseBody

}
