package app.music.category

import io.ixteto.core.data.model.Sound

/**
 * A sound row that carries the playback state and position in milliseconds, for display on bind.
 */
data class SoundItem(
    override val id: String,
    val sound: Sound,
    val isPlaying: Boolean,
    val progressMs: Int
) : EffectRow {
    /** The row's id under the name the row's holder reads. */
    val itemId: String get() = id

    override fun toString(): String =
        "Item(id=$id, sound=$sound, isPlaying=$isPlaying, progressMs=$progressMs)"
}
