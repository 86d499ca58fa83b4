package app.sound

import android.content.Intent
import io.ixteto.core.data.model.feed.SoundEntity

/**
 * Fills the intent of the sound's video grid (SoundVideoGridActivity) with the tapped sound, under
 * the extras that the grid reads (kind 10, the video list's).
 */
class SoundIntentInitializer(private val sound: SoundEntity, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("SOUND_ID", sound.id)
        intent.putExtra("SOUND_TYPE", sound.type)
        intent.putExtra("SOUND_TITLE", sound.title)
        intent.putExtra("SOUND_ARTIST", sound.artist)
    }
}
