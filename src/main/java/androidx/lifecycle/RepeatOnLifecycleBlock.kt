/*
 * Ties a block's dispatching to a lifecycle: a z_2 controller pauses and resumes the dispatcher's
 * queue as the state crosses minState, and is torn down once the block ends.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Runs [block] on a [PausingDispatcher] whose queue is driven by [lifecycle] and [minState]. */
internal suspend fun <T> CoroutineScope.repeatOnLifecycleBlock(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T,
): T {
    val parentJob = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val pausingDispatcher = PausingDispatcher()
    val controller = z_2(lifecycle, minState, pausingDispatcher.dispatchQueue, parentJob)
    try {
        return withContext(pausingDispatcher, block)
    } finally {
        // Runs whether the block returns, throws or is cancelled, so the observer is always
        // removed and the queue finished.
        controller.a()
    }
}
