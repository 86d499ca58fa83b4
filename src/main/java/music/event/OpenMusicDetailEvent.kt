package music.event

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound

/** Opens the detail screen of [sound], the [position]-th of its list on [screen] (the music controller's effect). */
data class OpenMusicDetailEvent(
    val position: Int,
    val screen: AnalyticSoundScreen,
    val sound: Sound
) : MusicEvent
