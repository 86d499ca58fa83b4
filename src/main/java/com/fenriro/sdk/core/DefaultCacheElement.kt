/*
 * LruCache-backed cache element that registers itself with CacheRegistry on construction, so
 * registry-wide eviction also clears it.
 */
package com.fenriro.sdk.core

import android.util.LruCache

internal class DefaultCacheElement<K : Any, V : Any>(size: Int) : CacheRegistry.Element<K, V> {
  val cache: LruCache<K, V> = LruCache(size)

  init {
    CacheRegistry.register(this)
  }

  override fun get(key: K): V? {
    return cache.get(key)
  }

  override fun set(key: K, value: V) {
    cache.put(key, value)
  }

  override fun evictAll() {
    cache.evictAll()
  }
}
