package sound.mapping

import app.music.category.EffectRow
import app.music.category.SoundItem

// Kind 0 copies a row, any other kind tells whether the item is a playing row.
class SegmentFilter(private val kind: Int) : (SoundItem) -> Any {
    override fun invoke(item: SoundItem): Any {
        return when (kind) {
            // Any item that is not an EffectRow makes this cast throw.
            0 -> (item as EffectRow).copy()
            else -> item is EffectRow && item.isPlaying
        }
    }

    /**
     * Shared instances, since a filter holds no state beyond its kind.
     */
    companion object {
        val COPY_SEGMENT = SegmentFilter(0)
        val SELECTED_SEGMENT = SegmentFilter(1)
    }
}
