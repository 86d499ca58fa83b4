package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class TextBackgroundObserver(private val fragment: TextEditorDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form EditorStartCoroutine launches it in (the continuation is unused). */
    constructor(fragment: TextEditorDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()


    /**
     * State flow, so the current background is delivered first.
     */
    suspend fun observe() {
        fragment.viewModel.textBackgroundState.collectLatest(TextBackgroundCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
