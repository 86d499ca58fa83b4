package app.placeholder

import app.music.category.EffectRow
import app.music.category.ShimmerPlaceholderItem
import app.music.category.SoundItem
import io.ixteto.core.data.model.Sound

/** The search result list's rows: shimmer rows while searching, then one row per sound found. */
object ArFragmentConstants {
    fun createPlaceholders(count: Int): List<EffectRow> = List(count) { ShimmerPlaceholderItem(it.toString()) }

    fun toRows(sounds: List<*>): List<EffectRow> =
        sounds.filterIsInstance<Sound>().map { SoundItem(it.id.toString(), it, false, 0) }
}
