/*
 * Saves the chosen region by passing its first and third values to setRegionUseCase, with loading
 * shown around the call, and sends each result as a RegionSelectedEffect.
 */
package region

internal suspend fun setSelectedRegion(viewModel: RegionSelectionViewModel, selected: Triple<String, String, Int>) {
    viewModel.setRegionUseCase.execute(Pair(selected.first, selected.third))
        .executeOnStart {
            viewModel.load()
        }
        .onError { ex ->
            viewModel.error(ex)
        }
        .executeOnComplete {
            viewModel.loaded()
        }
        .collect { result ->
            viewModel.sendEffect(RegionSelectedEffect(result))
        }
}
