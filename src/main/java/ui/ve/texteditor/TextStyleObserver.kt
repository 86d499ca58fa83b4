/*
 * Coroutine body that collects the view model's style events and hands each builder to a new
 * TextSizeApplier. Because of the replay, starting late still applies the last style.
 */
package ui.ve.texteditor

import kotlinx.coroutines.flow.collectLatest

class TextStyleObserver(
    private val fragment: TextEditorDialog
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form EditorStartCoroutine launches it in (the continuation is unused). */
    constructor(fragment: TextEditorDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.textStyleEventsState.collectLatest(
            TextSizeApplier(fragment)::emit
        )
    }
}
