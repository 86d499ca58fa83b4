/*
 * Works out a pixel width for category tiles from the number of categories, then emits the tiles,
 * keyed by their index, to categoryState as a single nested list.
 */
package app.sound2

import app.display.DisplayUtils
import app.music.category.CategoryItem
import io.ixteto.core.data.model.SoundCategory

internal class BuildCategoryItemsCoroutine(private val viewModel: MusicMainViewModel) {

    suspend operator fun invoke(items: List<SoundCategory>) {
        val size = items.size
        // One category spans the full width, up to four share it in two columns, more use the fixed width
        val sizePx = if (size != 1) {
            // With a display 1080 wide, recommendLoader 32 and categoryLoader 16, each tile is
            // (1080 - 64 - 16) / 2 = 500 px. An empty input also takes this branch.
            if (size <= 4) {
                (DisplayUtils.displayMetrics.widthPixels -
                        viewModel.recommendLoader.value as Int * 2 -
                        (viewModel.categoryLoader.value as Int)) / 2
            } else {
                viewModel.playbackLoader.value as Int
            }
        } else {
            DisplayUtils.displayMetrics.widthPixels -
                    viewModel.recommendLoader.value as Int * 2
        }
        // A non-empty result is wrapped as the one inner list. An empty input emits an empty outer
        // list, not a list holding an empty list.
        viewModel.categoryState.emit(
            items.mapIndexed { index, it ->
                CategoryItem(index.toString(), it, sizePx)
            }.takeIf { it.isNotEmpty() }?.let { list ->
                listOf(list)
            } ?: emptyList()
        )
    }
}
