package feed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class IntValueEmitter(private val viewModel: AppViewModel, private val value: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, value: Int, continuation: Continuation<*>?) : this(viewModel, value)


    override suspend fun invoke(scope: CoroutineScope) {
        // The flow has no replay, so the value is dropped when nobody collects.
        viewModel.pageIndexEvents.emit(value)
    }
}
