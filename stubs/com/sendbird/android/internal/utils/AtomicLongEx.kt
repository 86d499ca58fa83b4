// Stand-in for the chat SDK's AtomicLongEx (com.sendbird.android.internal.utils; the SDK is served by no
// registry): an AtomicLong that can only be raised or lowered.
package com.sendbird.android.internal.utils

import java.util.concurrent.atomic.AtomicLong

internal class AtomicLongEx(initialValue: Long) : AtomicLong(initialValue) {
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()

    /** Stores [value] if it is larger; returns whether it did. */
    fun setIfBigger(value: Long): Boolean {
        while (true) {
            val current = get()
            if (value <= current) return false
            if (compareAndSet(current, value)) return true
        }
    }

    /** Stores [value] if it is smaller; returns whether it did. */
    fun setIfSmaller(value: Long): Boolean {
        while (true) {
            val current = get()
            if (value >= current) return false
            if (compareAndSet(current, value)) return true
        }
    }
}
