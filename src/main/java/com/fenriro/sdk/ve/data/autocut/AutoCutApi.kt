package com.fenriro.sdk.ve.data.autocut

import d20.a_2
import d20.f_2
import d20.o_2
import d20.w_2
import d20.y_2

import vz.m0_2

interface AutoCutApi {

    /**
     * The full request URL is passed per call, so no fixed endpoint path is declared.
     */
    @o_2
    suspend fun getTracks(@y_2 url: String, @a_2 ids: SelectedTracksRequestBody): m0_2

    @f_2
    @w_2
    suspend fun getData(@y_2 url: String): m0_2

}
