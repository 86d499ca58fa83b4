/*
 * Extension helpers that only hand work to an executor while it is neither shut down nor
 * terminated. Any exception from submitting or scheduling is swallowed, so the caller gets null or
 * nothing back. The two shutdown helpers stop the executor and then wait a bounded number of
 * milliseconds, logging a timeout or an interrupt instead of throwing.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Logs the shutdown and terminated flags only when the executor is disabled; the result is true
 * only when both flags are false.
 */
internal fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    }
    return !isShutdown && !isTerminated
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) {
            execute(runnable)
        }
    } catch (ignore: Exception) {
    }
}

/**
 * shutdownNow returns the queued tasks that never started, and those are returned even when the
 * wait times out. The default wait is 100 ms.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100L): List<Runnable> {
    val runnables = shutdownNow()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
    return runnables
}

/**
 * Unlike shutdownNowAndAwait, running and queued tasks are allowed to finish; this only waits up
 * to timeoutMillis for them.
 */
internal fun ExecutorService.shutdownAndAwait(timeoutMillis: Long = 100L) {
    shutdown()
    try {
        if (!awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMillis ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    try {
        if (isEnabled()) {
            return submit(task)
        }
    } catch (ignore: Exception) {
    }
    return null
}

// Runs the task on the calling thread when the executor is missing, disabled or rejects it.
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? {
    if (this == null) {
        // This call is outside any try, so an exception thrown by the task reaches the caller
        // directly. The same holds for the fallback call below.
        task.call()
        return null
    }
    try {
        if (isEnabled()) {
            return submit(task)
        }
    } catch (ignore: Exception) {
    }
    task.call()
    return null
}

/**
 * Creates a throwaway single-thread executor for one task. The shutdown right after submit still
 * lets the queued task run, and then the thread ends.
 */
internal fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>) {
    val singleExecutor = newSingleThreadExecutor(threadNamePrefix)
    singleExecutor.submit(call)
    singleExecutor.shutdown()
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    try {
        if (isEnabled()) {
            return submit(task)
        }
    } catch (ignore: Exception) {
    }
    return null
}

/**
 * The wrapper's schedule can itself return null, and that null passes straight through.
 */
internal fun <T> CancelableScheduledExecutorService.scheduleIfEnabled(task: Callable<T>, delay: Long, unit: TimeUnit): Future<T>? {
    try {
        if (isEnabled()) {
            return schedule(task, delay, unit)
        }
    } catch (ignore: Exception) {
    }
    return null
}

/**
 * A null receiver simply yields null and nothing is scheduled.
 */
internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(task: Callable<T>, delay: Long, unit: TimeUnit): Future<T>? {
    try {
        if (this != null && isEnabled()) {
            return schedule(task, delay, unit)
        }
    } catch (ignore: Exception) {
    }
    return null
}
