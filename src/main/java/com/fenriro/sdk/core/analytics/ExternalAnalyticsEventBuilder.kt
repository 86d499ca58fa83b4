/*
 * Contract for any object that can produce a complete event as JSON.
 */
package com.fenriro.sdk.core.analytics

import org.json.JSONObject

interface ExternalAnalyticsEventBuilder {
    fun build(): JSONObject
}
