/*
 * Matches a list row only when it is a SoundItem for the same sound id and that item is playing.
 */
package app.sound

import app.music.category.EffectRow
import app.music.category.SoundItem
import io.ixteto.core.data.model.Sound

class MatchesSoundPredicate(private val sound: Sound) : (EffectRow) -> Boolean {
    override fun invoke(event: EffectRow): Boolean {
        if (event !is SoundItem) return false
        return event.sound.id == sound.id && event.isPlaying
    }
}
