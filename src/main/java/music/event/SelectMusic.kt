package music.event

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound

/**
 * index is the sound's place in the list on the given screen.
 */
data class SelectMusic(
    val screen: AnalyticSoundScreen,
    val sound: Sound,
    val index: Int
) :
    MusicEvent {
    /** The form the search and history screens build: the index first. */
    constructor(pairDuration: Int, screen: AnalyticSoundScreen, sound: Sound) : this(screen, sound, pairDuration)
}
