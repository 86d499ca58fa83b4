/*
 * Subclasses supply an event name and payload, and build() nests them under "name" and "data" in
 * one JSON object.
 */
package com.fenriro.sdk.core.analytics

import org.json.JSONObject

abstract class BaseExternalAnalyticsEventBuilder: ExternalAnalyticsEventBuilder {

    abstract fun getEventName(): String
    abstract fun buildData(): JSONObject

    override fun build(): JSONObject {
        return JSONObject().apply {
            put("name", getEventName())
            put("data", buildData())
        }
    }
}
