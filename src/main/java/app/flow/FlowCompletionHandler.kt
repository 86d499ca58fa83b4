package app.flow

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resumeWithException

/** A flow's catch step: the failure resumes the coroutine that waits for the flow's value (SoundDownloader). */
@Suppress("FunctionName")
fun <T> FlowCompletionHandler(continuation: CancellableContinuation<*>): suspend FlowCollector<T>.(Throwable) -> Unit =
    { continuation.resumeWithException(it) }
