/*
 * Marks only the SoundItem whose sound id matches as playing, resets every SoundItem's progress to
 * zero, and republishes the list.
 */
package sound.mapping

import app.music.category.SoundItem

suspend fun MappingPresenter.SelectionUpdater(soundId: Int) {
  val items =
    soundItems.value.map { item ->
      if (item is SoundItem) {
        val isSelected = item.sound.id == soundId
        item.copy(
          isPlaying = isSelected,
          progressMs = 0,
        )
      } else {
        item
      }
    }
  soundItems.emit(items)
}
