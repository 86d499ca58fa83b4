package app.calendar.search

import app.music.category.EffectRow
import app.music.category.SoundItem

/**
 * Mapper and predicate used to clear the playing state of sound rows.
 */
public class ItemPredicates(private val id: Int) : (EffectRow) -> Any {
    /**
     * The id picks the role: 0 maps a row, which must be a SoundItem or the cast throws; any other
     * id tests whether a row is a playing sound row.
     */
    override fun invoke(row: EffectRow): Any {
        return when (id) {
            0 -> (row as SoundItem).copy(isPlaying = false)
            else -> row is SoundItem && row.isPlaying
        }
    }

    companion object {
        /** Copies a [SoundItem] with the playing flag cleared. */
        @JvmField
        public val unselectMapper: ItemPredicates = ItemPredicates(0)

        /** Matches sound rows that are playing. */
        @JvmField
        public val selectedPredicate: ItemPredicates = ItemPredicates(1)
    }
}
