/*
 * Pools up to count direct, native-order byte buffers by slot, with inUse marking the slots handed
 * out. provide takes the lowest free slot, reuses its buffer when it is big enough, and release
 * frees the slot. All three methods lock this instance.
 */
package com.fenriro.sdk.core.media

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Holds at most [count] direct buffers; a slot's buffer is reallocated when a larger size is asked.
 */
class DefaultMediaBufferProvider(private val count: Int) : MediaBufferProvider {

    private val buffers = arrayOfNulls<ByteBuffer>(count)
    private val inUse = BooleanArray(count)

    @Synchronized
    override fun isAvailable(): Boolean = inUse.any { !it }

    @Synchronized
    override fun provide(size: Int): Pair<Int, ByteBuffer> {
        val index = inUse.indexOfFirst { !it }
        check(index >= 0) { "All $count buffers are in use" }
        val buffer = buffers[index]?.takeIf { it.capacity() >= size }
            ?: ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).also { buffers[index] = it }
        // A reused buffer keeps its larger capacity, and clear sets the limit to that capacity, so
        // the limit can exceed the size asked for.
        buffer.clear()
        inUse[index] = true
        return index to buffer
    }

    @Synchronized
    override fun release(index: Int) {
        inUse[index] = false
    }
}
