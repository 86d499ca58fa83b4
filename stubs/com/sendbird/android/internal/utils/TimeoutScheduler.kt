// Stand-in for the chat SDK's TimeoutScheduler (com.sendbird.android.internal.utils; the SDK is served by no
// registry): calls its handler once after a delay, or repeatedly, on its own thread until stopped.
package com.sendbird.android.internal.utils

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class TimeoutScheduler(
    private val name: String,
    private val timeoutMs: Long,
    private val handler: TimeoutEventHandler,
) {
    fun interface TimeoutEventHandler {
        fun onTimeout(obj: Any?)
    }

    private val executor = CancelableScheduledExecutorService.newSingleThreadScheduledExecutor(name)
    private var future: Future<*>? = null

    @Synchronized
    fun once() {
        future?.cancel(true)
        future = executor.schedule(Runnable { handler.onTimeout(null) }, timeoutMs, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun start() {
        future?.cancel(true)
        future = executor.scheduleAtFixedRate(Runnable { handler.onTimeout(null) }, timeoutMs, timeoutMs, TimeUnit.MILLISECONDS)
    }

    val isRunning: Boolean @Synchronized get() = future?.isDone == false

    @JvmOverloads
    @Synchronized
    fun stop(interrupt: Boolean = false) {
        future?.cancel(interrupt)
        future = null
        executor.shutdown()
    }
}
