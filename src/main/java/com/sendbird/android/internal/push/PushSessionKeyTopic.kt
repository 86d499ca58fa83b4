/*
 * Maps push session key topics to wire strings; from returns the topic whose string matches,
 * ignoring case, or null.
 */
package com.sendbird.android.internal.push

internal enum class PushSessionKeyTopic(internal val value: String) {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    internal companion object {
        /** Case-insensitive lookup of a topic by its value. */
        fun from(value: String): PushSessionKeyTopic? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
