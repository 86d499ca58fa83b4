/*
 * Lists the stat kinds, each with a wire string that its @SerializedName repeats, so Gson and
 * value use the same text; only NOTIFICATION_STATS is marked external.
 */
package com.sendbird.android.internal.stats

import com.google.gson.annotations.SerializedName

internal enum class StatType(val value: String, val isExternal: Boolean = false) {
    @SerializedName("api:result") API_RESULT("api:result"),
    @SerializedName("ws:connect") WS_CONNECT("ws:connect"),
    @SerializedName("feature:local_cache") FEATURE_LOCAL_CACHE("feature:local_cache"),
    @SerializedName("feature:local_cache_event") FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),
    @SerializedName("noti:stats") NOTIFICATION_STATS("noti:stats", isExternal = true);

    companion object {
        internal fun from(value: String?): StatType? {
            // Matches value without regard to case, so "API:RESULT" gives API_RESULT; null or
            // unknown input gives null.
            return values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
