/*
 * Pages through the server's group channel list in a blocking loop, using the query's token as the
 * cursor, and hands each page of cached GroupChannel objects to a handler. run drives the loop.
 * Each pass checks shouldContinueLoading: the base lifecycle check, the local cache flag and
 * query.hasNext must all hold. nextBlocking sends one request, moves query.token forward and
 * clears hasNext when no next token comes back. Error 400111 resets the token and restarts from
 * the first page, and any other error is wrapped and rethrown. The lifecycle ends as DONE when
 * every page has loaded and as DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Responsible for fetching channel data from the Sendbird server.
 */
internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String
) : BaseSync<ChannelSyncResult>(
    context, channelManager
) {
    /**
     * Copied onto every request that nextBlocking builds. It defaults to true.
     */
    internal var isPaidCall: Boolean = true

    override val tag: String
        get() = ChannelSync::class.simpleName ?: ""

    /**
     * Returns the list of [GroupChannel] loaded from the server.
     */
    private fun nextBlocking(): List<GroupChannel> {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")
        // A Success response is parsed into channels. A Failure rethrows its exception, which run
        // catches.
        return requestOrThrow(GetGroupChannelListRequest(
            query.token,
            query.limit,
            query.includeEmpty,
            query.includeFrozen,
            query.order.value,
            query.metaDataOrderKeyFilter,
            query.params.filterMode,
            query.params.filter,
            query.userIdsIncludeFilterQueryType,
            query.searchQuery,
            query.searchFields,
            query.customTypeStartsWithFilter,
            query.myMemberStateFilter,
            query.channelUrlsFilter,
            query.channelNameContainsFilter,
            query.customTypesFilter,
            query.includeMetadata,
            query.superChannelFilter,
            query.publicChannelFilter,
            query.unreadChannelFilter,
            query.hiddenChannelFilter,
            query.metaDataKey,
            query.metaDataValues,
            query.metaDataValueStartsWith,
            query.includeChatNotification,
            query.createdBeforeSec,
            query.createdAfterSec,
            context.currentUser,
            OkHttpType.BACK_SYNC
        ).apply {
            this.isPaidCall = this@ChannelSync.isPaidCall
        }).let { response ->
            when (response) {
                is Response.Success -> {
                    response.value.let {
                        // A missing or unreadable "next" becomes "". On the last page this sets
                        // the token to "" and hasNext to false, which ends run's loop. Only
                        // resetQueryToken sets hasNext back to true.
                        val next = it.getAsOrNull<String>("next") ?: ""
                        query.token = next
                        if (next.isEmpty()) {
                            query.hasNext = false
                        }

                        val ts = it.getAsOrNull<Long>("ts")
                        // A missing "channels" array yields an empty page, and array elements that
                        // aren't JSON objects are dropped rather than failing the page.
                        val channelObjects = it.getAsOrNull<JsonArray>("channels")
                            ?.mapNotNull { element -> element.convertOrNull<JsonObject>() }
                            ?: emptyList()
                        // every channel object carries the response timestamp
                        channelObjects.forEach { channelObject -> channelObject.addIfNonNull("ts", ts) }

                        // Only GroupChannel results of the cache manager's createChannels are kept
                        // for the page.
                        channelManager.channelCacheManager
                            .createChannels(ChannelType.GROUP, channelObjects, false, true)
                            .filterIsInstance<GroupChannel>()
                    }
                }
                is Response.Failure -> throw response.e
            }
        }
    }

    /**
     * Reads [key] as [T], or null if it is absent or can't be read as [T].
     */
    private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
        // An absent key returns null without logging.
        if (!has(key)) return null
        return try {
            // Primitives are converted by type. Objects and arrays use a reified cast, so a
            // mismatch throws, is logged and gives null. JsonNull falls to else and gives null.
            when (get(key)) {
                is JsonPrimitive -> get(key).convertOrNull<T>()
                is JsonObject, is JsonArray -> get(key) as T
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    /**
     * Converts this element to [T], or null if it can't be converted.
     */
    private inline fun <reified T> JsonElement.convertOrNull(): T? {
        return try {
            // Only String, Long, JsonObject and JsonArray are handled, and any other T gives null.
            // For example, the primitive "abc" read as Long throws and gives null.
            when (T::class) {
                String::class -> asString
                Long::class -> asLong
                JsonObject::class -> asJsonObject
                JsonArray::class -> asJsonArray
                else -> null
            } as T?
        } catch (e: Exception) {
            // A JsonNull element in "channels" fails asJsonObject silently and is skipped. Other
            // failures are logged.
            if (this !is JsonNull) {
                Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
            }
            null
        }
    }

    /**
     * Reset the token so that we can refresh the channel List with new token.
     */
    private fun resetQueryToken() {
        // Clears both the in-memory token and the stored token keyed by the query order, so the
        // next request starts from the first page.
        query.token = ""
        LocalCachePrefs.putString(query.order.lastSyncedToken(), "")
        query.hasNext = true
    }

    /**
     * Loads channels and notify them via [RunLoopHandler.onNext] until there is no next page to load.
     */
    @Synchronized
    override fun run(handler: RunLoopHandler<ChannelSyncResult>?) {
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")
        // The lifecycle is set before the loop because shouldContinueLoading depends on it through
        // the base check.
        changeLifecycle(SyncLifeCycle.RUNNING)

        try {
            while (shouldContinueLoading()) {
                val channels = try {
                    nextBlocking()
                } catch (e: Exception) {
                    // This case skips onNext and loops again from the first page. The loop itself
                    // sets no retry limit.
                    if (e is SendbirdException && e.code == 400111) {
                        // refresh token and retry automatically
                        resetQueryToken()
                        continue
                    }
                    // Other errors are wrapped and propagate after the finally block sets the end
                    // state.
                    throw SendbirdException(e)
                }
                // Reports the token and hasNext exactly as nextBlocking just left them.
                handler?.onNext(ChannelSyncResult(channels, query.token, query.hasNext))
            }
        } finally {
            // Runs on success and on exception alike. The state is DONE only when the last page
            // was reached. It is DISPOSED when the loop stopped early, whether from an error, the
            // lifecycle or the cache flag.
            if (!query.hasNext) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    override fun shouldContinueLoading(): Boolean {
        Logger.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}")
        // All three conditions must hold, so turning off the local cache stops the loop before the
        // next page.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    /**
     * Returns the debugging information of this ChannelSync instance.
     */
    override fun toString(): String {
        // Includes the query and the base class description for debugging.
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
