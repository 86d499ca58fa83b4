package lambdas

import app.music.category.EffectRow
import app.music.category.SoundItem

/**
 * A one-argument lambda over a list row capturing an int, that R8 grouped as one class switching
 * on [kind]. Kind 13: the row's preview is at [value] ms and playing.
 */
class IntCapturingLambda(private val value: Int, private val kind: Int) : (EffectRow) -> Any {
    override fun invoke(row: EffectRow): Any = when (kind) {
        13 -> if (row is SoundItem) row.copy(isPlaying = true, progressMs = value) else row
        else -> row
    }
}
