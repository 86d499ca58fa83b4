/*
 * Rebuilds the category tiles through BuildCategoryItemsCoroutine for each playingSoundState
 * value. A newer value cancels a rebuild still in progress.
 */
package app.sound2

import flowutil.asFlow
import kotlinx.coroutines.flow.collectLatest

internal class MapOptionsCoroutine(private val viewModel: MusicMainViewModel) {

    suspend operator fun invoke() {
        viewModel.playingSoundState.asFlow()
            .collectLatest(BuildCategoryItemsCoroutine(viewModel)::invoke)
    }
}
