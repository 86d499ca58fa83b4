/*
 * Builds the export_video analytics event. Its payload is one JSON object that holds the given
 * mask strings as an array.
 */
package com.fenriro.sdk.export.data

import com.fenriro.sdk.core.analytics.BaseExternalAnalyticsEventBuilder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExportVideoExternalAnalyticsEvent(private val masks: List<String>) : BaseExternalAnalyticsEventBuilder() {
    override fun getEventName(): String = "export_video"

    @Throws(JSONException::class)
    override fun buildData(): JSONObject = JSONObject().apply {
        // The array keeps the list order, and an empty list still puts an empty array under masks.
        val array = JSONArray(masks)
        put("masks", array)
    }
}
