/*
 * Builds a pipeline over the view model's read-state flow and collects it into a FeedFlowAdapter
 * bound to the given scope and view model. StateTransform runs before the source emits, the catch
 * stage handles failures, and the completion stage runs however the flow ends.
 */
package app.main.flow

import feed.FeedFlowAdapter
import feed.ErrorIgnoringLambda
import feed.ErrorLoggerLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector
import app.main.flow.MainFlowViewModel as MainViewModel

internal suspend fun ReadStateCollector(scope: CoroutineScope, viewModel: MainViewModel) {
    val flow = viewModel.readStateSource.invoke(Unit)
    // onStart's action runs before the upstream is collected, on every collection.
    val withStart = flow.onStart(StateTransform(2))
    // catch sits after onStart, so it also sees exceptions thrown by StateTransform, but never
    // those thrown by the downstream collector.
    val withCatch = withStart.catch(ErrorLoggerLambda(2, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
    // Because it sits below catch, onCompletion gets a null cause when catch absorbs an upstream
    // error without rethrowing. It gets a non-null cause on cancellation or when the collector
    // fails.
    val withCompletion = withCatch.onCompletion(ErrorIgnoringLambda(2, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
    withCompletion.collect(FeedFlowAdapter(scope, viewModel, 1))
}
