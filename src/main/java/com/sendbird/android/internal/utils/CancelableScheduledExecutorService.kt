/*
 * Wraps a ScheduledExecutorService so it can be used both as a CancelableExecutorService and as a
 * ScheduledExecutorService: the executor goes to the parent constructor, and a typed reference is
 * kept here. Nearly every method passes its arguments straight to that wrapped executor and
 * returns its result unchanged. Only the Callable overload of schedule is different. It schedules
 * through the parent's executorService and then hands the returned future to addFuture, which adds
 * it to the parent's futures collection under a lock. Futures returned by the other methods in
 * this class are not added to futures here.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class CancelableScheduledExecutorService : CancelableExecutorService, ScheduledExecutorService {
    /**
     * Same object that was passed to the parent, typed as ScheduledExecutorService so the
     * scheduling calls below need no cast.
     */
    private val scheduledExecutorService: ScheduledExecutorService

    constructor(scheduledExecutorService: ScheduledExecutorService) : super(scheduledExecutorService) {
        this.scheduledExecutorService = scheduledExecutorService
    }

    override fun <T> invokeAll(p0: MutableCollection<out Callable<T>>?): MutableList<Future<T>> {
        return scheduledExecutorService.invokeAll(p0)
    }

    override fun <T> invokeAny(p0: MutableCollection<out Callable<T>>?): T {
        return scheduledExecutorService.invokeAny(p0)
    }

    override fun schedule(p0: Runnable?, p1: Long, p2: TimeUnit?): ScheduledFuture<*> {
        return scheduledExecutorService.schedule(p0, p1, p2)
    }

    override fun submit(p0: Runnable?): Future<*> {
        return scheduledExecutorService.submit(p0)
    }

    override fun <T> invokeAll(
        p0: MutableCollection<out Callable<T>>?,
        p1: Long,
        p2: TimeUnit?
    ): MutableList<Future<T>> {

        return scheduledExecutorService.invokeAll(p0, p1, p2)
    }

    override fun <T> invokeAny(
        p0: MutableCollection<out Callable<T>>?,
        p1: Long,
        p2: TimeUnit?
    ): T {

        return scheduledExecutorService.invokeAny(p0, p1, p2)
    }

    /**
     * Returns null instead of throwing when the parent's executor cannot schedule, so callers must
     * handle a missing future.
     */
    override fun <T> schedule(callable: Callable<T>, delay: Long, unit: TimeUnit?): ScheduledFuture<T>? {
        Logger.dev("submit callable: $callable")
        // Checked at runtime because executorService is declared in the parent; with the
        // constructor above it is the ScheduledExecutorService passed in.
        if (executorService is ScheduledExecutorService) {
            // The future is added to futures before it is returned, so it is already there when
            // the caller first sees it.
            return addFuture(executorService.schedule(callable, delay, unit))
        }
        return null
    }

    override fun <T> submit(p0: Runnable?, p1: T): Future<T> {
        return scheduledExecutorService.submit(p0, p1)
    }

    override fun <T> submit(p0: Callable<T>?): Future<T> {
        return scheduledExecutorService.submit(p0)
    }

    override fun awaitTermination(p0: Long, p1: TimeUnit?): Boolean {
        return scheduledExecutorService.awaitTermination(p0, p1)
    }

    override fun execute(runnable: Runnable?) {
        scheduledExecutorService.execute(runnable)
    }

    override fun isShutdown(): Boolean {
        return scheduledExecutorService.isShutdown
    }

    override fun isTerminated(): Boolean {
        return scheduledExecutorService.isTerminated
    }

    override fun scheduleAtFixedRate(
        p0: Runnable?,
        p1: Long,
        p2: Long,
        p3: TimeUnit?
    ): ScheduledFuture<*> {
        return scheduledExecutorService.scheduleAtFixedRate(p0, p1, p2, p3)
    }

    override fun scheduleWithFixedDelay(
        p0: Runnable?,
        p1: Long,
        p2: Long,
        p3: TimeUnit?
    ): ScheduledFuture<*> {
        return scheduledExecutorService.scheduleWithFixedDelay(p0, p1, p2, p3)
    }

    override fun shutdown() {
        scheduledExecutorService.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return scheduledExecutorService.shutdownNow()
    }

    /**
     * Locks on futures because the collection is shared with the parent. It returns the same
     * future it was given, so it can wrap a scheduling call inline.
     */
    private fun <T> addFuture(scheduledFuture: ScheduledFuture<T>): ScheduledFuture<T> {
        synchronized(futures) {
            futures.add(scheduledFuture)
        }
        return scheduledFuture
    }

    companion object {
        /**
         * Builds a single-thread scheduled executor whose thread names start with
         * threadNamePrefix, and wraps it.
         */
        fun newSingleThreadScheduledExecutor(threadNamePrefix: String): CancelableScheduledExecutorService {
            return CancelableScheduledExecutorService(NamedExecutors.newSingleThreadScheduledExecutor(threadNamePrefix))
        }
    }
}
