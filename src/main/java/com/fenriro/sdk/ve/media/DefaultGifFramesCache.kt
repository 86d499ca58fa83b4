/*
 * Keeps decoded GIF frame buffers in an LRU cache limited to one fifth of the maximum heap,
 * counted in kilobytes. The cache registers itself with CacheRegistry at construction. Evicting by
 * uri removes every cached key that has that uri.
 */
package com.fenriro.sdk.ve.media

import android.net.Uri
import android.util.LruCache
import com.fenriro.sdk.core.CacheRegistry
import java.nio.ByteBuffer

/**
 * Default implementation of gif frames cache
 */
class DefaultGifFramesCache : GifFramesCache {

    /**
     * Example: a 256 MB heap gives 262144 KB / 5 = 52428 KB.
     */
    private val maxSizeKb = Runtime.getRuntime().maxMemory() / 1_024 / 5
    private val cache = object : LruCache<GifFramesCache.CacheKey, ByteBuffer>(maxSizeKb.toInt()) {
        override fun sizeOf(key: GifFramesCache.CacheKey, value: ByteBuffer): Int {
            // Counts each buffer by its capacity in whole kilobytes, so buffers under 1 KB count
            // as zero.
            return value.capacity() / 1_024
        }
    }

    init {
        CacheRegistry.register(this)
    }

    override fun evict(uri: Uri) {
        cache.snapshot().keys.filter { it.uri == uri }.forEach { cache.remove(it) }
    }

    override fun evictAll() {
        cache.evictAll()
    }

    override fun get(key: GifFramesCache.CacheKey): ByteBuffer? {
        return cache.get(key)
    }

    override fun set(key: GifFramesCache.CacheKey, value: ByteBuffer) {
        cache.put(key, value)
    }
}
