package com.fenriro.sdk.ve.data.autocut

import d20.a_2
import d20.f_2
import d20.o_2
import d20.w_2
import retrofit2.http.Url

import okhttp3.ResponseBody

interface AutoCutApi {

    /**
     * The full request URL is passed per call, so no fixed endpoint path is declared.
     */
    @o_2
    suspend fun getTracks(@Url url: String, @a_2 ids: SelectedTracksRequestBody): ResponseBody

    @f_2
    @w_2
    suspend fun getData(@Url url: String): ResponseBody

}
