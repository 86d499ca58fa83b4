/*
 * Reads a notification's label, template key, template variables and tags out of a Gson JsonObject
 * once, at construction, into read-only properties. Missing keys fall back to empty values, so no
 * property is null.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getJsonArray
import com.sendbird.android.internal.utils.getJsonObject
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.string
import com.google.gson.JsonObject

class NotificationData(obj: JsonObject) {
    val label: String = obj.getStringOrDefault("label", "")
    val templateKey: String = obj.getStringOrDefault("template_key", "")
    val templateVariables: Map<String, String> = run {
        // LinkedHashMap keeps the variables in the JSON object's entry order, which toString then
        // prints; an absent "template_variables" object gives an empty map.
        val map = LinkedHashMap<String, String>()
        // Entries whose value can't be read as a string are skipped.
        (obj.getJsonObject("template_variables") ?: JsonObject()).entrySet().forEach { entry ->
            map.putIfNonNull(entry.key, entry.value.string())
        }
        map
    }
    /**
     * Elements for which string() returns null are dropped by mapNotNull; an absent "tags" array
     * gives an empty list.
     */
    val tags: List<String> = obj.getJsonArray("tags")?.mapNotNull { it.string() } ?: emptyList()

    override fun toString(): String {
        return "NotificationData(" +
            "label='$label', " +
            "templateKey='$templateKey', " +
            "templateVariables=$templateVariables, " +
            "tags=$tags" +
            ")"
    }
}
