/*
 * Holds a native buffer queue of the given size and mirrors its free buffer count, pushed in
 * through onNativeBufferQueueStatusUpdated, into availableBuffers and to registered callbacks.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import com.fenriro.sdk.core.media.ReleasableObject
import java.util.concurrent.CopyOnWriteArrayList

class BufferQueue(size: Int = 20) : ReleasableObject {
    /**
     * Copy on write, so callbacks can be added or removed while an update iterates.
     */
    private val callbacks = CopyOnWriteArrayList<Callback>()
    fun addCallback(cb: Callback) {
        callbacks.add(cb)
    }

    fun removeCallback(cb: Callback) {
        callbacks.remove(cb)
    }

    /**
     * Volatile so readers on other threads see each update.
     */
    @Volatile
    var availableBuffers = 0
        private set

    val nativeHandle = nativeInit(size)

    @Keep
    private fun onNativeBufferQueueStatusUpdated(availableBuffers: Int) {
        this.availableBuffers = availableBuffers
        callbacks.forEach { it.onBufferQueueStatusUpdated(availableBuffers) }
    }

    override fun release() {
        nativeRelease(nativeHandle)
    }

    interface Callback {
        fun onBufferQueueStatusUpdated(status: Int)
    }

    private external fun nativeInit(size: Int): Long

    private external fun nativeRelease(handle: Long)
}
