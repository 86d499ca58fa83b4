/*
 * Keeps a DispatchQueue in step with a lifecycle. Below minState the queue is paused, and at or
 * above it the queue resumes. On DESTROYED the parent job is cancelled and a() runs.
 */
package androidx.lifecycle

import kotlinx.coroutines.Job

internal class z_2(
    val lifecycle: Lifecycle,
    val minState: Lifecycle.State,
    val dispatchQueue: DispatchQueue,
    parentJob: Job,
) {
    val d = LifecycleEventObserver { source, _ ->
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            parentJob.cancel()
            a()
        } else if (source.lifecycle.currentState < minState) {
            dispatchQueue.pause()
        } else {
            dispatchQueue.resume()
        }
    }

    init {
        // An already destroyed lifecycle cancels the parent job and finishes the queue at once.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            parentJob.cancel()
            a()
        } else lifecycle.addObserver(d)
    }

    /**
     * Called from both destroy paths and from the caller's cleanup, so it can run more than once.
     */
    fun a() {
        lifecycle.removeObserver(d)
        dispatchQueue.finish()
    }
}
