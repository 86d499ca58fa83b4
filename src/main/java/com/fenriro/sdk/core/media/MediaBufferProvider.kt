package com.fenriro.sdk.core.media

import java.nio.ByteBuffer

/**
 * A pool of reusable buffers: provide hands out a free one as an index and a buffer, release gives
 * the index back.
 */
interface MediaBufferProvider {
    fun isAvailable(): Boolean
    fun provide(size: Int): Pair<Int, ByteBuffer>
    fun release(index: Int)
}
