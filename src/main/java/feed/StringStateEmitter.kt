package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until the string state is accepted by the flow.
 */
class StringStateEmitter(private val viewModel: AppViewModel, private val value: String) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, value: String, continuation: Continuation<*>?) : this(viewModel, value)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.stringStates.emit(value)
    }
}
