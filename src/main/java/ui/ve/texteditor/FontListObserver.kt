package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class FontListObserver(
    private val fragment: TextEditorDialog
) {

    /**
     * Suspends for as long as the collecting scope lives.
     */
    suspend fun observe() {
        fragment.viewModel.fontItemsState.collectLatest(SecondaryListCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
