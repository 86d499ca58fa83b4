/*
 * Maps a possibly null TodayCelebResponse to TodayCeleb; a null receiver still builds one because
 * every field is read through a safe call.
 */
@file:JvmName("TodayCelebResponseKt")

package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.TodayCeleb
import extensions.orZero

fun TodayCelebResponse?.toModel() = TodayCeleb(
    feedId = this?.feedId.orZero(),
    id = this?.id.orZero(),
    profile = this?.profileResponse.toProfile(),
    voteDay = this?.voteDay.orEmpty()
)
