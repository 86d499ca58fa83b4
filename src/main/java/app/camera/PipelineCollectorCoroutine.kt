/*
 * Builds a chain from the view model's flow provider, wrapping it in ActionFlow, then ChainedFlow,
 * then GuardedFlow. It then collects the result into CameraViewModelCollector kind 3.
 */
package app.camera

import app.flow.ActionFlow
import app.flow.ChainedFlow
import flows.GuardedFlow
import app.handlers.HandlerLambda
import app.steps.StepLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PipelineCollectorCoroutine(val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The provider is called with Unit, and a result that is not a Flow throws
        // ClassCastException here.
        val source = viewModel.flowProvider.invoke(Unit) as Flow<*>
        val actionFlow = ActionFlow(PipelineStepLambda(2), source)
        val chainedFlow = ChainedFlow(actionFlow, StepLambda(20))
        val guardedFlow = GuardedFlow(chainedFlow, HandlerLambda(18))
        guardedFlow.collect(CameraViewModelCollector(viewModel, 3))
    }
}
