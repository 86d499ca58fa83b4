package app.search.browser

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's captureless flow-failure blocks, by [kind]; they capture nothing, so a failure ends the flow
 * quietly (kind 16: the sound info's load, app.gallery.data.CollectSoundPages).
 */
class SharedFlowLambdas<T>(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) = Unit
}
