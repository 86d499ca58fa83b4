/*
 * Holds one sound row's sound, playback position in ms and play state.
 */
package ui.videogrid.adapter

import io.ixteto.core.data.model.Sound

data class SoundItem(val sound: Sound,val progressMs:Int,val isPlaying:Boolean):ClearLoadingJob {
    override fun toString() = "Item(sound=$sound, progressMs=$progressMs, isPlaying=$isPlaying)"
}
