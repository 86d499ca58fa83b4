/*
 * Uploads the URI through the view model's upload use case and treats the result as a source flow.
 * It wraps that flow in start, per-item and catch steps, then collects it into a ChatFlowCollector
 * of kind 4 bound to the view model.
 */
package chat

import android.net.Uri
import flowops.CatchFlow
import flowops.EachFlow
import flowops.SourceFlow
import flowops.StartFlow
import flowsteps.HandlerLambda
import flowsteps.StepLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.upload5.UploadParams

/**
 * Suspend body that uploads the URI and then collects the resulting flow into the view model.
 */
class UriUploadFlow(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val uri: Uri,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uploadResult = viewModel.uploadUseCase.p(UploadParams(uri))
        val source = uploadResult as SourceFlow
        val started = StartFlow(ChatFlowLambda(2, null), source)
        val each = EachFlow(started, StepLambda(14, null))
        val caught = CatchFlow(each, HandlerLambda(23, null))
        caught.collect(ChatFlowCollector(viewModel, 4))
    }
}
