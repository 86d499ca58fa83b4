package app.music.category

import io.ixteto.core.data.model.Sound

/**
 * The taps of a sound row under the theme screen's names: the row's play button plays the preview
 * ([onSoundClicked]), its stop button stops it and reports how long it was heard
 * ([onSoundReported]), the row picks the sound ([onSoundSelected]).
 */
interface SoundListListener : SoundCallback {
    fun onSoundSelected(pairDuration: Int, sound: Sound)

    fun onSoundClicked(itemId: String, sound: Sound)

    fun onSoundReported(sound: Sound)

    override fun playSound(itemId: String, sound: Sound) = onSoundClicked(itemId, sound)

    override fun stopSound(sound: Sound) = onSoundReported(sound)

    override fun selectSound(position: Int, item: Sound) = onSoundSelected(position, item)
}
