package com.fenriro.sdk.ve.data.autocut

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  @property ids a list of Music Library ids
 */
@JsonClass(generateAdapter = true)
data class SelectedTracksRequestBody(
    @field:Json(name = "ids")
    val ids: List<String>
)
