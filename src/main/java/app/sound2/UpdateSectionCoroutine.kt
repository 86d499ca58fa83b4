/*
 * Runs updateIsPlaying for the same soundId on itemListState and then on recommendItemsState, so
 * both lists are refreshed together.
 */
package app.sound2

internal class UpdateSectionCoroutine(private val viewModel: MusicMainViewModel, private val soundId: Int) {

    suspend operator fun invoke() {
        viewModel.updateIsPlaying(viewModel.itemListState, soundId)
        viewModel.updateIsPlaying(viewModel.recommendItemsState, soundId)
    }
}
