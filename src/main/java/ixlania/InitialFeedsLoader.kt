/*
 * Loads the current page for the cached profile into NewFeedsCollector, showing loading on start.
 * Because onCompletion comes before catch, loading is hidden on failure too, and errors are only
 * printed.
 */
package ixlania

import app.paging.ProfileQueryParam
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class InitialFeedsLoader(
    private val viewModel: IxlaNiaViewModel
) {

    suspend operator fun invoke() {
        viewModel.getIxlaNiaUseCase
            .execute(ProfileQueryParam(viewModel.authLocalRepository.cachingProfileId, viewModel.currentPage))
            .onStart { viewModel.showLoading() }
            .onCompletion { viewModel.hideLoading() }
            .catch { it.printStackTrace() }
            .collect(NewFeedsCollector(viewModel, viewModel))
    }

}
