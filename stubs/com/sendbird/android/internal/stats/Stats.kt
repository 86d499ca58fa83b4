// Stand-in for the chat SDK's usage statistics (com.sendbird.android.internal.stats; the SDK is served by no
// registry): the stat records and the collector, which keeps them in the SDK's stat preferences on this
// machine. With no server nothing is uploaded.
package com.sendbird.android.internal.stats

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.utils.toDateString
import java.util.Locale

internal sealed class BaseStat(@SerializedName("type") val type: StatType) {
    @SerializedName("ts")
    val ts: Long = System.currentTimeMillis()

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", ts)
    }
}

internal open class DefaultStat(type: StatType) : BaseStat(type)

/** A stat that adds up over one day under one key. */
internal abstract class DailyRecordStat(type: StatType) : BaseStat(type) {
    abstract val key: String

    /** This record with [other]'s counts added. */
    abstract fun update(other: DailyRecordStat): DailyRecordStat
}

internal class NotificationStat(
    @SerializedName("action") val action: String,
    @SerializedName("template_key") val templateKey: String,
    @SerializedName("channel_url") val channelUrl: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("message_id") val messageId: Long,
    @SerializedName("source") val source: String,
    @SerializedName("message_ts") val messageTs: Long,
) : DefaultStat(StatType.NOTIFICATION_STATS)

internal class WebSocketConnectionStat(
    @SerializedName("host_url") val hostUrl: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("latency") val latency: Long = 0L,
) : DefaultStat(StatType.WS_CONNECT)

internal class ApiResultStat(
    @SerializedName("endpoint") val endpoint: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("latency") val latency: Long = 0L,
) : DefaultStat(StatType.API_RESULT)

internal enum class LocalCacheEventMeasuredOn { INITIAL_LOAD, LOAD_PREV, LOAD_NEXT, GAP_CHECK, BACK_SYNC }

internal enum class LocalCacheEvent { CACHE_HIT, CACHE_MISS, CACHE_FETCH }

/** Per day: whether the local cache was on and which collections were used with which policy. */
internal class LocalCacheStat(
    @SerializedName("is_local_cache_enabled") val isLocalCacheEnabled: Boolean,
    @SerializedName("collection_interface") val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @SerializedName("count") val count: Int = 1,
) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE) {
    class CollectionInterfaceStat(
        @SerializedName("init_policy") val initPolicy: MessageCollectionInitPolicy?,
        @SerializedName("is_enabled") val isEnabled: Boolean,
    )

    override val key: String
        get() = "${type.value}_${ts.toDateString("yyyyMMdd")}_${isLocalCacheEnabled}_${collectionInterfaceStat?.initPolicy?.name?.lowercase(Locale.ROOT)}"

    override fun update(other: DailyRecordStat): DailyRecordStat =
        if (other is LocalCacheStat && other.key == key) LocalCacheStat(isLocalCacheEnabled, collectionInterfaceStat, count + other.count) else this
}

/** Keeps the appended stats in the stat preferences of the app. */
internal class StatCollector(context: Context) {
    private val defaultStatPrefs = DefaultStatPrefs(context)
    private val dailyRecordStatPrefs = DailyRecordStatPrefs(context)

    fun append(stat: BaseStat) {
        when (stat) {
            is DailyRecordStat -> dailyRecordStatPrefs.upsert(stat)
            is DefaultStat -> defaultStatPrefs.appendStat(stat)
        }
    }
}
