package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The CollectFlowCoroutine class receives from the effect channel of the ViewModel and processes each value
 * in its own coroutine.
 *
 * @param viewModel The ViewModel instance.
 * @param scope The coroutine scope to launch the coroutines in.<br>
 *
 * Usage:
 *     CollectFlowCoroutine(viewModel, scope).run()
 */
class CollectFlowCoroutine constructor(private val viewModel: BaseViewModel<*>, private val scope: CoroutineScope) {
    suspend fun run() {
        // Loops until effectChannel is closed. Each value gets its own coroutine, so a slow one
        // never blocks receiving, and completions may finish out of order.
        for (intent in viewModel.effectChannel) {
            scope.launch { (viewModel as BaseViewModel<Any?>).processIntent(intent) }
        }
    }
}
