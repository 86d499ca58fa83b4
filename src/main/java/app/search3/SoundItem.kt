/*
 * A search result row that wraps a Sound; SearchAdapter gives it the sound layout and a
 * SoundViewHolder.
 */
package app.search3

import io.ixteto.core.data.model.Sound

data class SoundItem(
    override val id: String,
    val sound: Sound
) : SearchItem
