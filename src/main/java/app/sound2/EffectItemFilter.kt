/*
 * One lambda class works as a row predicate or a row mapper, picked by kind, and the companion
 * names one instance per kind.
 */
package app.sound2

import app.music.category.SoundItem
import app.music.category.EffectRow

class EffectItemFilter(private val kind: Int) : (EffectRow) -> Any {
    override fun invoke(row: EffectRow): Any {
        return when (kind) {
            0 -> row is SoundItem
            // The cast throws on any row that is not a SoundItem, so kinds 1 and 3 must only see
            // SoundItem rows.
            1, 3 -> (row as SoundItem).copy(isPlaying = false, progressMs = 0)
            else -> row is SoundItem && row.isPlaying
        }
    }

    companion object {
        val selectedFilter = EffectItemFilter(0)
        val unselectedMapper = EffectItemFilter(1)
        val checkedFilter = EffectItemFilter(2)
        val checkedMapper = EffectItemFilter(3)
        val checkedFilterAlt = EffectItemFilter(4)
    }
}
