/*
 * Reloads page 1 for the cached profile into RefreshFeedsCollector without touching the loading
 * indicator, because its onStart and onCompletion are empty. Failures are printed and end the
 * flow.
 */
package ixlania

import app.paging.ProfileQueryParam
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RefreshFeedsLoader(
    private val viewModel: IxlaNiaViewModel
) {

    suspend operator fun invoke() {
        // Always reloads from the first page
        viewModel.getIxlaNiaUseCase
            .execute(ProfileQueryParam(viewModel.authLocalRepository.cachingProfileId, 1))
            .onStart { }
            .onCompletion { }
            .catch { it.printStackTrace() }
            .collect(RefreshFeedsCollector(viewModel))
    }
}
