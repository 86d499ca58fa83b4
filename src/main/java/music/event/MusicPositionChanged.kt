package music.event

import io.ixteto.core.data.model.Sound

/** [OnMusicPositionChanged] in the argument order of the controller's position loop. */
fun MusicPositionChanged(position: Int, music: Sound) = OnMusicPositionChanged(music, position)
