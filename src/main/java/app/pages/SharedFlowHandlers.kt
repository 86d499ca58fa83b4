package app.pages

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's captureless flow-completion blocks, by [kind]; they capture nothing and do no work (kind 12:
 * the sound info's load, app.gallery.data.CollectSoundPages).
 */
class SharedFlowHandlers<T>(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (FlowCollector<T>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, cause: Throwable?) = Unit
}
