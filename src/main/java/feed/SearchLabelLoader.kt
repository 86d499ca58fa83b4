/*
 * Emits the stored showSearchNewLabel preference on searchLabels once per run.
 */
package feed

import kotlinx.coroutines.CoroutineScope

import io.ixteto.data.repo.local.secure.SecurePrefs

class SearchLabelLoader(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The cast throws if prefs is not a SecurePrefs.
        val show = (viewModel.prefs as SecurePrefs).showSearchNewLabel
        viewModel.searchLabels.emit(show)
    }
}
