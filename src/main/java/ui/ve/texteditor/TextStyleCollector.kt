package ui.ve.texteditor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The text editor's alignment observer that EditorStartCoroutine launches: each text gravity goes to
 * TextGravityCollector (the preview's gravity and the alignment buttons' state).
 */
class TextStyleCollector(private val fragment: TextEditorDialog) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TextEditorDialog, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.textGravityState.collectLatest(TextGravityCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
