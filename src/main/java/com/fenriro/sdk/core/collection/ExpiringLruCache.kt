package com.fenriro.sdk.core.collection

import android.os.SystemClock
import android.util.LruCache

/**
 * A [LruCache]**-like** simple realization of key-value cache which also takes care about
 * expiration time for each cached item. It means that if we've set key-value cached data,
 * then once a cached time passed cache data will be removed from cache and getting again will
 * return **null** as if there was no such data cached.
 */
class ExpiringLruCache<K : Any, V : Any>(
    /**
     * Max cache value size interms of elements.
     */
    private val maxSize: Int,
    /**
     * Default expiration time in milliseconds.
     */
    private val expirationTimeMs: Long,
) {
    private val expirationTimeMap = HashMap<K, Long>(maxSize)

    private val lruCache = LruCacheInternal()

    /**
     * Elapsed realtime does not jump when the wall clock changes.
     */
    private fun getCurrentTimeMs() = SystemClock.elapsedRealtime()

    /**
     * A missing entry returns 0, so any value without a recorded time counts as already expired.
     */
    private fun getExpirationTimeFor(key: K): Long = expirationTimeMap[key] ?: 0

    private fun remove(key: K): V? = lruCache.remove(key)

    private fun removeExpirationTime(key: K) {
        expirationTimeMap.remove(key)
    }

    /**
     * Returns cached value with the provided key if there was one cached which didn't expire.
     */
    @Synchronized
    fun get(key: K): V? {
        // This read also marks the entry as recently used in the LRU order.
        val value = lruCache[key]

        // With a lifetime of 1000 ms and a set at 5000, a get at 6000 or later returns null and
        // evicts the entry.
        if (value != null && getCurrentTimeMs() >= getExpirationTimeFor(key)) {
            remove(key)
            return null
        }

        return value
    }

    /**
     * Sets the value **[value]** for **[key]** and returns the previous value.
     */
    @Synchronized
    fun set(key: K, value: V): V? = lruCache.put(key, value).also {
        // Each set restarts the lifetime, even when it replaces an existing key.
        expirationTimeMap[key] = getCurrentTimeMs() + expirationTimeMs
    }

    /**
     * Both eviction and explicit removal come through here, so the two maps stay in step.
     */
    inner class LruCacheInternal : LruCache<K, V>(maxSize) {
        public override fun entryRemoved(
            evicted: Boolean, key: K, oldValue: V, newValue: V?
        ) {
            removeExpirationTime(key)
        }
    }
}
