package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until the text is accepted by the flow.
 */
class TextEmitter(private val viewModel: AppViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, text: String, continuation: Continuation<*>?) : this(viewModel, text)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.texts.emit(text)
    }
}
