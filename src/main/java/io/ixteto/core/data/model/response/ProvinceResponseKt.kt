/*
 * Converts province API responses into ProvinceEntity values, one item at a time or a whole list
 * wrapped in BaseResponse, with the header passed through unchanged.
 */
@file:JvmName("ProvinceResponseKt")

package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.ProvinceEntity
import extensions.orZero

/**
 * Builds the entity field by field, and orEmpty turns each null string into an empty one.
 */
fun ProvinceResponse.toProvinceEntity(): ProvinceEntity {
    return ProvinceEntity(
        geoId = this.geoId.orZero(),
        languageCode = this.languageCode.orEmpty(),
        country = this.country.orEmpty(),
        provinceNameEn = this.provinceNameEn.orEmpty(),
        provinceNameKo = this.provinceNameKo.orEmpty()
    )
}

fun BaseResponse<List<ProvinceResponse>?>.toResult(): BaseResponse<List<ProvinceEntity>?> {
    // A null body stays null rather than becoming an empty list.
    return BaseResponse(
        header = this.header,
        body = this.body?.map { it.toProvinceEntity() }
    )
}
