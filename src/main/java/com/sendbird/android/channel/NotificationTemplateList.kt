package com.sendbird.android.channel

import com.google.gson.JsonObject

/**
 * Defines a list of push notification templates.
 */
class NotificationTemplateList(private val obj: JsonObject) {
    /**
     * The JSON payload of this list of push notification templates.
     */
    val jsonPayload: String
        get() = obj.toString()

    /**
     * Returns a string representation of this object.
     *
     * @return A string representation of this object.
     */
    override fun toString(): String = buildString {
        append("NotificationTemplateList(")
        // The payload is serialized again on every call, since jsonPayload is computed from obj
        // each time and not cached.
        append("jsonPayload='$jsonPayload'")
        append(")")
    }
}
