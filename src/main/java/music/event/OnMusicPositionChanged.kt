/*
 * Playback event reporting a sound's position as an Int.
 */
package music.event

import io.ixteto.core.data.model.Sound

data class OnMusicPositionChanged(val sound: Sound, val position: Int) : MusicPlaybackEvent
