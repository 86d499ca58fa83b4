package feed

import io.ixteto.data.repo.local.secure.SecurePrefs

/**
 * Reads the label flag from secure preferences and emits it once.
 */
class SearchLabelLoader(private val viewModel: AppViewModel) {
    suspend fun load() {
        val show = (viewModel.prefs as SecurePrefs).showSearchNewLabel
        viewModel.searchLabels.emit(show)
    }
}
