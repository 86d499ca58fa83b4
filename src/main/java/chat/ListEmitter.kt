/*
 * Suspend callback that emits each received list into the view model's itemsFlow.
 */
package chat

import kotlin.coroutines.Continuation

class ListEmitter(@JvmField val viewModel: ChatViewModel, completion: Continuation<Any?>?) : suspend (Any?) -> Unit {

    override suspend fun invoke(list: Any?) {
        viewModel.itemsFlow.emit(list as List<*>)
    }
}
