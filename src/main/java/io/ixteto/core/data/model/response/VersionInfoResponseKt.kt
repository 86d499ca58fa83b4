/*
 * Maps VersionInfoResponse to VersionInfo; unlike the sibling mappers, the receiver must be
 * non-null.
 */
@file:JvmName("VersionInfoResponseKt")

package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.VersionInfo
import extensions.orZero

/**
 * isForceUpdate is passed through unchanged, so a null from JSON stays null.
 */
fun VersionInfoResponse.toVersionInfo() = VersionInfo(
    id = id.orZero(),
    platformType = platformType.orEmpty(),
    version = version.orEmpty(),
    marketUrl = marketUrl.orEmpty(),
    isForceUpdate = isForceUpdate
)
