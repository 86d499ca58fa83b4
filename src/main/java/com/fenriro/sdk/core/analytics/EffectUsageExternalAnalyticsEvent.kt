/*
 * Builds an event with a caller-chosen name whose payload records an effect and a screen.
 */
package com.fenriro.sdk.core.analytics

import org.json.JSONObject

class EffectUsageExternalAnalyticsEvent(
    private val name: String,
    private val effectName: String,
    private val screenName: String,
) : BaseExternalAnalyticsEventBuilder() {

    override fun getEventName(): String = name

    override fun buildData(): JSONObject = JSONObject().apply {
        // Inside "data", "name" holds the effect, not the event name.
        put("name", effectName)
        put("screen", screenName)
    }
}
