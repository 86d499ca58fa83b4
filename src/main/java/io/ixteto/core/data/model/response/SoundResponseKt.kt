/*
 * Maps a possibly null sound response to a SoundEntity, keeping only id, type, title and artist.
 */
package io.ixteto.core.data.model.response

import extensions.orZero

import io.ixteto.core.data.model.feed.SoundEntity

fun SoundResponse?.toEntity(): SoundEntity {
    return SoundEntity(id = this?.id.orZero(), type = this?.type ?: "", title = this?.title ?: "", artist = this?.artist ?: "")
}
