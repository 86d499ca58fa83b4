package app.music.category

import io.ixteto.core.data.model.Sound

/**
 * The taps of a sound row under the search result screen's names: the play button plays the
 * preview ([onSoundClick]), the stop button stops it and reports how long it was heard
 * ([onSoundSaved]), the row picks the sound ([onSoundPlayed]).
 */
interface SoundItemListener : SoundCallback {
    fun onSoundClick(itemId: String, sound: Sound)

    fun onSoundSaved(sound: Sound)

    fun onSoundPlayed(position: Int, sound: Sound)

    override fun playSound(itemId: String, sound: Sound) = onSoundClick(itemId, sound)

    override fun stopSound(sound: Sound) = onSoundSaved(sound)

    override fun selectSound(position: Int, item: Sound) = onSoundPlayed(position, item)
}
