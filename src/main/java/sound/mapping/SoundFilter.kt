/*
 * Gives updateSounds a matcher for SoundItem rows with the given sound id and a transform that
 * swaps in the new sound, then emits the result.
 */
package sound.mapping

import aa.updateSounds
import app.music.category.SoundItem
import io.ixteto.core.data.model.Sound

suspend fun MappingPresenter.SoundFilter(
  soundId: Int,
  sound: Sound,
) {
  soundItems.emit(
    soundItems.value.updateSounds(
      { item -> item is SoundItem && item.sound.id == soundId },
      { item -> (item as SoundItem).copy(sound = sound) },
    )
  )
}
