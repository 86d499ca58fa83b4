/*
 * Immutable country record: geoId, English and Korean names, private language code.
 */
package io.ixteto.core.data.model

data class CountryEntity(
        val geoId: Int,
        private val languageCode: String,
        val country: String,
        val countryNameEn: String,
        val countryNameKo: String
)
