/*
 * Holds JSON-decoded per-locale labels and a type, and toEntity builds a Type with each null
 * replaced by an empty string.
 */
package io.ixteto.core.data.model

import com.squareup.moshi.Json

data class TypeResponse(
    @Json(name = "en_US") val en_US: String?,
    @Json(name = "in_ID") val in_ID: String?,
    @Json(name = "ko_KR") val ko_KR: String?,
    @Json(name = "th_TH") val th_TH: String?,
    @Json(name = "vi_VN") val vi_VN: String?,
    @Json(name = "hi_IN") val hi_IN: String?,
    @Json(name = "type") val type: String?,
) {
    /**
     * Arguments are positional, so their order fixes which Type field each value fills.
     */
    fun toEntity() = Type(
        en_US ?: "",
        in_ID ?: "",
        ko_KR ?: "",
        th_TH ?: "",
        vi_VN ?: "",
        hi_IN ?: "",
        type ?: ""
    )
}
