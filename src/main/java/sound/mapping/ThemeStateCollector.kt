/*
 * For each error the view model emits, shows a generic error toast; the error's value itself is
 * not used.
 */
package sound.mapping

import kotlinx.coroutines.flow.collectLatest

suspend fun ThemeMusicFragment.ThemeStateCollector() {
    viewModel.errors.collectLatest { requireContext().showErrorToast() }
}
