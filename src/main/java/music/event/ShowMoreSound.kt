/*
 * Screen event for more sounds of a category; sounds defaults to null.
 */
package music.event

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound

data class ShowMoreSound(
    val title: String,
    val sounds: List<Sound>? = null,
    val categoryId: Int,
    val screen: AnalyticSoundScreen.Category
) : MusicScreenEvent
