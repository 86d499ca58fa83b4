/*
 * Passes every loading value from the view model to showLoading; collectLatest drops any value
 * that a newer one supersedes.
 */
package sound.mapping

import kotlinx.coroutines.flow.collectLatest
import app.viewmodel.loading

suspend fun ThemeMusicFragment.LoadingCollector() {
    viewModel.loading.collectLatest { isLoading -> showLoading(isLoading) }
}
