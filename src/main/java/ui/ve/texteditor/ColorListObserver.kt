package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class ColorListObserver(private val fragment: TextEditorDialog) {

    /**
     * Suspends for as long as the collecting scope lives.
     */
    suspend fun observe() {
        fragment.viewModel.colorItemsState.collectLatest(PrimaryListCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
