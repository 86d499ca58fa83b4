package feed

import kotlinx.coroutines.CoroutineScope

class IntValueEmitter(private val viewModel: AppViewModel, private val value: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow has no replay, so the value is dropped when nobody collects.
        viewModel.pageIndexEvents.emit(value)
    }
}
