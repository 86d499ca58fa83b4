/*
 * Forwards each loading value from the view model to the fragment's showLoading.
 */
package app.stats

import app.viewmodel.showLoading
import app.viewmodel.loading
import flows.collectEach
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectLoadingState(fragment: PointDialogFragment) {
    fragment.viewModel.loading.collectEach(fragment::showLoading)
}
