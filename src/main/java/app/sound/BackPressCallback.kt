package app.sound

import app.music.category.EffectRow
import app.music.category.SoundItem
import io.ixteto.core.data.model.Sound

/**
 * A one-argument lambda over a list row capturing a sound, that R8 grouped as one class switching
 * on [kind]. Kind 2: whether the row is [sound]'s.
 */
class BackPressCallback(private val kind: Int, private val sound: Sound) : (EffectRow) -> Any {
    override fun invoke(row: EffectRow): Any = when (kind) {
        2 -> row is SoundItem && row.sound.id == sound.id
        else -> false
    }
}
