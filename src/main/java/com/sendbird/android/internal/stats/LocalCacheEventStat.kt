/*
 * Describes one local-cache event for a channel as a FEATURE_LOCAL_CACHE_EVENT stat. The
 * @SerializedName keys name the fields when Gson writes the whole object. toJson builds a separate
 * snake_case payload and nests it under "data" in the base class's JSON.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Locale

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl") private val channelUrl: String,
    @SerializedName("startingPoint") private val startingPoint: Long,
    @SerializedName("measuredOn") internal val measuredOn: LocalCacheEventMeasuredOn,
    @SerializedName("event") internal val event: LocalCacheEvent,
    @SerializedName("maxDbSize") private val maxDbSize: Long,
    @SerializedName("messageInitPolicy") private val messageInitPolicy: MessageCollectionInitPolicy?,
    @SerializedName("useLocalCache") private val useLocalCache: Boolean,
    @SerializedName("collectionId") private val collectionId: String? = null,
) : DefaultStat(type = StatType.FEATURE_LOCAL_CACHE_EVENT) {

    override fun toJson(): JsonObject {
        val data = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Locale.ROOT keeps the lowercasing of enum names independent of the device locale, so
            // a constant named FOO_BAR always yields foo_bar.
            addProperty("measured_on", measuredOn.name.lowercase(Locale.ROOT))
            addProperty("event", event.name.lowercase(Locale.ROOT))
            addProperty("max_db_size", maxDbSize)
            // messageInitPolicy and collectionId are nullable, so both go through addIfNonNull
            // rather than addProperty.
            addIfNonNull("message_init_policy", messageInitPolicy?.name?.lowercase(Locale.ROOT))
            addProperty("use_local_cache", useLocalCache)
            addIfNonNull("collection_id", collectionId)
        }

        return super.toJson().apply { add("data", data) }
    }
}
