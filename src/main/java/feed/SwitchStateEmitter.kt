package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Emits the value and flag together as one pair, never separately.
 */
class SwitchStateEmitter(private val appViewModel: AppViewModel, private val index: Int, private val switchTo: Boolean) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(appViewModel: AppViewModel, index: Int, switchTo: Boolean, continuation: Continuation<*>?) : this(appViewModel, index, switchTo)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        appViewModel.switchStates.emit(Pair(index, switchTo))
    }
}
