/*
 * Renders one emission of effect rows: the title section gets a single theme TitleItem or nothing,
 * and then the effect list gets the rows.
 */
package app.sound2

import app.music.category.EffectListView
import app.music.category.EffectRow
import app.music.category.TitleAdapter
import app.music.category.TitleItem
import io.ixteto.th.R

class MusicCategoryCollector(private val fragment: MusicMainFragment) : suspend (List<EffectRow>) -> Unit {
    // The theme title is shown only while there are rows
    override suspend fun invoke(rows: List<EffectRow>) {
        // An empty list clears both sections, since the rows also go out empty below. Both casts
        // throw if the lazy values hold other adapter types.
        if (rows.isEmpty()) {
            (fragment.musicCategoryHandler.value as TitleAdapter).submitList(emptyList(), null)
        } else {
            (fragment.musicCategoryHandler.value as TitleAdapter).submitList(listOf(TitleItem("musicCategoryId",
                R.string.theme)),null)
        }

        (fragment.soundClickHandler.value as EffectListView).submitList(rows,null)
    }
}
