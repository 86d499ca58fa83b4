/*
 * Turns a dimension resource into pixels using the view model's appContext. Type 0 and type 1 each
 * pick a fixed resource, and any other type falls back to the list's horizontal margin.
 */
package app.sound2

import io.ixteto.th.R
import app.util2.dimenToPixels

internal class DimenProvider(private val viewModel: MusicMainViewModel, private val type: Int) : () -> Int {

    override fun invoke(): Int {
        val dimenRes = when (type) {
            0 -> R.dimen.ve_music_category_grid_item_max_width
            1 -> R.dimen.ve_music_category_item_margin_between
            else -> R.dimen.ve_music_list_margin_horizontal
        }
        return dimenToPixels(dimenRes, viewModel.appContext)
    }
}
