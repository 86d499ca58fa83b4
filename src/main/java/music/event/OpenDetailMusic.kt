/*
 * Screen event that opens a sound's detail view, with its index and analytics screen.
 */
package music.event

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound

data class OpenDetailMusic(
    val sound: Sound,
    val soundIndex: Int,
    val screen: AnalyticSoundScreen
) : MusicScreenEvent
