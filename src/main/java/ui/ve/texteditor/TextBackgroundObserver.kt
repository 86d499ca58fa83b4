package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class TextBackgroundObserver(private val fragment: TextEditorDialog) {

    /**
     * State flow, so the current background is delivered first.
     */
    suspend fun observe() {
        fragment.viewModel.textBackgroundState.collectLatest(TextBackgroundCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
