package app.gallery.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's captureless flow-start blocks of the sound screen, by [kind]; they capture nothing, so they
 * do no work (kind 2: the start of the sound info's load, CollectSoundPages).
 */
class SoundFlowLambdas<T>(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) = Unit
}
