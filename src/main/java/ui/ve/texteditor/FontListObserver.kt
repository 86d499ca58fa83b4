/*
 * Coroutine body that forwards each font list from the view model to SecondaryListCollector.
 * collectLatest cancels work still running for an older list once a newer one arrives.
 */
package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class FontListObserver(
    private val fragment: TextEditorDialog
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form EditorStartCoroutine launches it in (the continuation is unused). */
    constructor(fragment: TextEditorDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.fontItemsState.collectLatest(SecondaryListCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
