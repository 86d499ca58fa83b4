// Stand-in for the chat SDK's CancelableExecutorService (com.sendbird.android.internal.utils; the SDK is
// served by no registry): an executor that remembers the futures of submitted callables so they can be
// cancelled together.
package com.sendbird.android.internal.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal open class CancelableExecutorService(protected val executorService: ExecutorService) : ExecutorService {
    protected val futures: MutableList<Future<*>> = mutableListOf()

    val isEnabled: Boolean get() = !executorService.isShutdown && !executorService.isTerminated

    override fun <T> submit(p0: Callable<T>?): Future<T> =
        executorService.submit(p0).also { synchronized(futures) { futures.add(it) } }

    override fun submit(p0: Runnable?): Future<*> = executorService.submit(p0)
    override fun <T> submit(p0: Runnable?, p1: T): Future<T> = executorService.submit(p0, p1)
    override fun execute(runnable: Runnable?) = executorService.execute(runnable)
    override fun shutdown() = executorService.shutdown()
    override fun shutdownNow(): MutableList<Runnable> {
        cancelAll(true)
        return executorService.shutdownNow()
    }
    override fun isShutdown(): Boolean = executorService.isShutdown
    override fun isTerminated(): Boolean = executorService.isTerminated
    override fun awaitTermination(p0: Long, p1: TimeUnit?): Boolean = executorService.awaitTermination(p0, p1)
    override fun <T> invokeAll(p0: MutableCollection<out Callable<T>>?): MutableList<Future<T>> = executorService.invokeAll(p0)
    override fun <T> invokeAll(p0: MutableCollection<out Callable<T>>?, p1: Long, p2: TimeUnit?): MutableList<Future<T>> =
        executorService.invokeAll(p0, p1, p2)
    override fun <T> invokeAny(p0: MutableCollection<out Callable<T>>?): T = executorService.invokeAny(p0)
    override fun <T> invokeAny(p0: MutableCollection<out Callable<T>>?, p1: Long, p2: TimeUnit?): T =
        executorService.invokeAny(p0, p1, p2)

    /** Cancels every remembered future that has not finished. */
    fun cancelAll(mayInterruptIfRunning: Boolean) {
        synchronized(futures) {
            futures.forEach { it.cancel(mayInterruptIfRunning) }
            futures.clear()
        }
    }

    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
            CancelableExecutorService(NamedExecutors.newSingleThreadExecutor(threadNamePrefix))
    }
}
