/*
 * A mapping action made of a sound and a progress value, with equality, hash and text built only
 * from those two fields.
 */
package sound.mapping

import io.ixteto.core.data.model.Sound

class MappingMusicProgress(val progress: Int, val sound: Sound) : MappingAction {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MappingMusicProgress) return false
    if (sound != other.sound) return false
    return progress == other.progress
  }

  /**
   * Equal actions produce equal hashes.
   */
  override fun hashCode(): Int = sound.hashCode() * 31 + progress

  override fun toString(): String = "MappingMusicProgress(sound=$sound, progress=$progress)"
}
