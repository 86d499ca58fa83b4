package debounce

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sends a feed's view time after [delayMillis], so that a longer view time of the same feed that
 * arrives meanwhile replaces it; once run, the feed's entry is removed from [jobs].
 */
class LoadPointsJob(
    private val delayMillis: Long,
    private val request: suspend () -> Unit,
    private val jobs: ConcurrentHashMap<Int, DeferredHolder?>,
    private val feedId: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        request()
        jobs.remove(feedId)
    }
}
