/*
 * Tracks registered cache elements so that evictAll can clear all of them in one call.
 */
package com.fenriro.sdk.core

object CacheRegistry {
  /**
   * This is a set, so registering the same element twice keeps one entry.
   */
  private val caches = mutableSetOf<Element<*, *>>()

  interface Element<K : Any, V : Any> {
    fun evictAll()

    operator fun get(key: K): V?

    operator fun set(key: K, value: V)
  }

  fun <K : Any, V : Any> createDefault(size: Int): Element<K, V> {
    return DefaultCacheElement(size)
  }

  @Synchronized
  fun register(element: Element<*, *>) {
    caches.add(element)
  }

  @Synchronized
  fun evictAll() {
    caches.forEach(Element<*, *>::evictAll)
  }
}
