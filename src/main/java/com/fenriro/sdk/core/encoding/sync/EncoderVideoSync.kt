/*
 * A producer calls setEncodingStarted, the encoder later calls setVideoEncoded, and
 * waitForEncodingReady blocks under the shared lock until isReady holds; subclasses widen isReady
 * and wake waiters through signalReady.
 */
package com.fenriro.sdk.core.encoding.sync

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Waits for the video frame only; audio reports are ignored.
 */
open class EncoderVideoSync : EncoderSync {

    protected val lock = ReentrantLock()
    private val ready = lock.newCondition()

    @Volatile
    private var videoPending = false

    override fun setEncodingStarted() = lock.withLock {
        videoPending = true
    }

    override fun setVideoEncoded() = lock.withLock {
        videoPending = false
        ready.signalAll()
    }

    override fun setAudioEncoded() {}

    override fun waitForEncodingReady() = lock.withLock {
        // Loops rather than waiting once, so a wake-up that comes before isReady holds goes back
        // to waiting.
        while (!isReady()) {
            ready.await()
        }
    }

    protected open fun isReady(): Boolean = !videoPending

    protected fun signalReady() = ready.signalAll()
}
