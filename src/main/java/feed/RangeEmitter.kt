package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * First and second are emitted as one pair, keeping their order.
 */
class RangeEmitter(private val viewModel: AppViewModel, private val first: Int, private val second: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, first: Int, second: Int, continuation: Continuation<*>?) : this(viewModel, first, second)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.rangeStates.emit(Pair(first, second))
    }
}
