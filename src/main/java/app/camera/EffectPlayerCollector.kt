/*
 * Fetches the effects flow for the view model's SDK manager and collects it into
 * CollectorLambda(7), with start, error and completion handlers attached. Errors from the provider
 * flow or the start handler go to the catch handler.
 */
package app.camera

import app.ar.SdkManagerParams
import app.pages.ErrorDispatchHandler
import app.search.browser.ErrorLogLambda
import feed.CollectorLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

internal class EffectPlayerCollector(
    private val viewModel: CameraViewModel
) {

    suspend operator fun invoke() {
        // If the view model has no SDK manager, the call returns at once and no flow is created or
        // collected.
        viewModel.effectsProvider.invoke(
            SdkManagerParams(viewModel.fenriroSdkManager ?: return)
        ).onStart(
            EmptyResultCollectorSuspend(2, null) as suspend FlowCollector<Nothing>.() -> Unit
        ).catch(ErrorLogLambda(19, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .onCompletion(
                ErrorDispatchHandler(17, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit
            ).collect(CollectorLambda(7))
    }
}
