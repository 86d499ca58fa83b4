/*
 * Converts a nullable MusicCategoryResponse into a SoundCategory, replacing null names and icon
 * URLs with empty strings and passing id through NotNull.
 */
package io.ixteto.core.data.model.response

import extensions.orZero as NotNull

import io.ixteto.core.data.model.SoundCategory

fun MusicCategoryResponse?.toMusicCategory(): SoundCategory {
    // A null receiver skips run entirely and yields the no-argument SoundCategory().
    return this?.run {
        SoundCategory(
            id = id.NotNull(),
            name = name ?: "",
            iconImageUrl = iconImageUrl ?: ""
        )
    } ?: SoundCategory()
}
