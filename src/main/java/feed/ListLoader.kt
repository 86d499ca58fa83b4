/*
 * Loads the list by collecting the flow from the view model's pager handle, with start, error and
 * completion handlers around it.
 */
package feed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class ListLoader(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(viewModel: AppViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Catch handles failures from the pager flow and the start handler, and onCompletion,
        // placed after it, still runs once collection ends.
        viewModel.pagerHandle.invoke(Unit).onStart(LoadStartLambda(2, null)).catch(ErrorRouter(2, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .onCompletion(CompletionLambda(1, null)).collect(UserMuteCollector(0))
    }
}
