package app.thumbs

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// The trimming screen's frame flow steps (R8 groups; the frame read builds them with kind 2).

/** The frame read's failure: logged; the flow ends without a frame. */
class ThumbnailFlowStep(private val kind: Int, private val continuation: Any?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = Timber.e(cause)
}

/** The frame read's end: nothing more to do once the frame is handed on. */
class ThumbnailFlowTailStep(private val kind: Int, private val continuation: Any?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
