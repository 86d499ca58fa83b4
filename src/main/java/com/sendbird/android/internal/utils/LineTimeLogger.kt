/*
 * Records the wall-clock millisecond at which each key was added, in first-insertion order.
 * Re-adding a key overwrites its time but keeps its original position. All three methods lock the
 * same object, and toList returns a snapshot copy.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {
    private val times: MutableMap<String, Long> = linkedMapOf()

    @Synchronized
    internal fun add(key: String) {
        times[key] = System.currentTimeMillis()
    }

    @Synchronized
    internal fun clear() {
        times.clear()
    }

    @Synchronized
    internal fun toList(): List<Pair<String, Long>> {
        return times.toList()
    }
}
