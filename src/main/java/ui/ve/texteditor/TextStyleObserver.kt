package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class TextStyleObserver(
    private val fragment: TextEditorDialog
) {

    /**
     * Suspends until cancelled; collectLatest drops a style still being applied when a newer one
     * arrives.
     */
    suspend fun observe() {
        fragment.viewModel.textStyleEventsState.collectLatest(
            TextSizeApplier(fragment)::emit
        )
    }
}
