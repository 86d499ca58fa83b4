/*
 * Turns Moshi-parsed country JSON into CountryEntity, replacing a null geoId with 0 and null text
 * with empty strings, and maps a whole list-bodied BaseResponse while keeping its header.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.CountryEntity

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @Json(name = "geoId") val geoId: Int?,
    @Json(name = "languageCode") val languageCode: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "countryNameEn") val countryNameEn: String?,
    @Json(name = "countryNameKo") val countryNameKo: String?
)

/**
 * @return CountryEntity
 */
fun CountryResponse.toCountryEntity() =
    CountryEntity(
        geoId = geoId ?: 0,
        languageCode = languageCode.orEmpty(),
        country = country.orEmpty(),
        countryNameEn = countryNameEn.orEmpty(),
        countryNameKo = countryNameKo.orEmpty()
    )

/**
 * @return CountryResponse -> CountryList
 */
fun BaseResponse<List<CountryResponse>>.toResult() =
    BaseResponse(this.header, this.body?.map {
        /**
         * A null body stays null rather than becoming an empty list, because the safe call skips
         * map.
         */
        it.toCountryEntity()
    })
