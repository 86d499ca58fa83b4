/*
 * Maps max watch-to-earn point responses to MaxWtePointPerLevel objects, either one at a time or
 * for a whole list wrapped in a BaseResponse.
 */
@file:JvmName("MaxWtePointPerLevelResponseKt")

package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.MaxWtePointPerLevel

fun MaxWtePointPerLevelResponse.toMaxWtePointPerLevel() =
    MaxWtePointPerLevel(
        type = type,
        maxPoint = maxPoint
    )

/**
 * The header is copied unchanged, and a null body stays null rather than becoming an empty list.
 */
fun BaseResponse<List<MaxWtePointPerLevelResponse>>.toMaxWtePointPerLevel() =
    BaseResponse(
        header = header,
        body = body?.map { it.toMaxWtePointPerLevel() }
    )
