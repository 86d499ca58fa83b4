/*
 * Moshi model for a province entry, with every JSON field nullable: a geoId, a language code, a
 * country, and English and Korean province names.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceResponse(
    @Json(name = "geoId")          val geoId: Int?,
    @Json(name = "languageCode")   val languageCode: String?,
    @Json(name = "country")        val country: String?,
    @Json(name = "provinceNameEn") val provinceNameEn: String?,
    @Json(name = "provinceNameKo") val provinceNameKo: String?,
)
