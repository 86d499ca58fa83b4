package debounce

import kotlinx.coroutines.Job

/**
 * A pending send of a feed's view time: the view time it carries and the job that sends it after
 * its delay.
 */
class DeferredHolder(val viewTime: Int, val job: Job) {
    fun cancel() = job.cancel()
}
