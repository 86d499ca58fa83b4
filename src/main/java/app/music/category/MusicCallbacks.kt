package app.music.category

import io.ixteto.core.data.model.Sound

/** A tap on a category cell of the music picker. */
interface ItemClickCallback {
    fun onItemClick(item: CategoryItem)
}

/** The taps of a sound row: its play button plays or stops the preview, the row selects the sound. */
interface SoundCallback {
    fun playSound(itemId: String, sound: Sound)

    fun stopSound(sound: Sound)

    fun selectSound(position: Int, item: Sound)
}
