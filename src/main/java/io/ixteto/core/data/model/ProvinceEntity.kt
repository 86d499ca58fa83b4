/*
 * Plain data holder for a province; languageCode stays private to the class.
 */
package io.ixteto.core.data.model

data class ProvinceEntity(
  val geoId: Int,
  private val languageCode: String,
  val country: String,
  val provinceNameEn: String,
  val provinceNameKo: String
)
