/*
 * Groups three renditions of one image, each decoded as GiphyImageModelResponse; a rendition whose
 * key is missing stays null.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiphyImageSetModelResponse(
    @Json(name = "original") val original: GiphyImageModelResponse?,
    @Json(name = "fixed_width_downsampled") val fixed_width_downsampled: GiphyImageModelResponse?,
    @Json(name = "preview_gif") val preview_gif: GiphyImageModelResponse?,
)
