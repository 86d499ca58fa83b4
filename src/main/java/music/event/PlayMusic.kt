/*
 * Event asking for the given sound to be played.
 */
package music.event

import io.ixteto.core.data.model.Sound

data class PlayMusic(val sound: Sound) : MusicEvent
