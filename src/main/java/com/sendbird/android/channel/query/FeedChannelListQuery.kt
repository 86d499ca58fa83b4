/*
 * Pages through feed channels from the server, using a cursor token. next checks a loading flag
 * and hasNext under the object's lock, then runs nextBlocking on a new thread and reports the page
 * or the error through runOnThreadOption. nextBlocking sends a GetFeedChannelListRequest with the
 * current token, stores the returned "next" cursor and turns the channel objects into FeedChannel
 * instances through the channel cache manager. copy and toJson carry the token and hasNext state
 * along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    /**
     * Starts empty for the first page; after each successful response it holds the server's "next"
     * value.
     */
    internal var token: String = ""
    var hasNext: Boolean = true
        internal set

    val limit: Int
    val includeEmpty: Boolean

    init {
        limit = params.limit
        includeEmpty = params.includeEmpty
    }

    private var isLoading = false

    @Synchronized
    fun isLoading(): Boolean = isLoading

    fun belongsTo(channel: FeedChannel): Boolean {
        // A channel with no last message is rejected only when includeEmpty is false; otherwise
        // every channel passes.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }

    /**
     * Creates a new query with the given params, keeping the current cursor state.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        // The new query starts with this query's token and hasNext, so its next call continues
        // from the same cursor rather than from the first page.
        return FeedChannelListQuery(context, channelManager, params.copy())
            .apply {
                token = this@FeedChannelListQuery.token
                hasNext = this@FeedChannelListQuery.hasNext
            }
    }

    /**
     * Fetch page and update the cursor to the next
     */
    @Synchronized
    public fun next(handler: FeedChannelsCallbackHandler) {
        // A call made while a fetch is running gets a SendbirdQueryInProgressException rather than
        // a second request that would race on token.
        if (isLoading) {
            runOnThreadOption(handler) {
                SendbirdQueryInProgressException().also { e -> Logger.w(e.message) }.let { e -> it.onResult(null, e) }
            }
            return
        }

        // Once paging has ended, each call answers with an empty list and no error, without a
        // network request.
        if (!hasNext) {
            runOnThreadOption(handler) { it.onResult(emptyList(), null) }
            return
        }

        // Set under the method's lock before the thread starts, so a call that arrives before the
        // thread runs still sees the query as loading.
        isLoading = true
        thread {
            var events: List<FeedChannel>
            try {
                events = nextBlocking()
                // Each path clears isLoading under the same lock before calling the handler, so
                // the handler can call next again at once.
                synchronized(this@FeedChannelListQuery) { isLoading = false }
            } catch (e: SendbirdException) {
                synchronized(this@FeedChannelListQuery) { isLoading = false }
                runOnThreadOption(handler) { it.onResult(null, e) }
                return@thread
            } catch (e: Exception) {
                synchronized(this@FeedChannelListQuery) { isLoading = false }
                // Exceptions of other types are wrapped in SendbirdException, so the handler only
                // ever receives that type.
                runOnThreadOption(handler) { it.onResult(null, SendbirdException(e)) }
                return@thread
            }
            runOnThreadOption(handler) { it.onResult(events, null) }
        }
    }

    /**
     * Blocking version of [next].
     */
    @Throws(Exception::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")

        // get() waits for the request queue's result, which is why next runs this on its own
        // thread.
        val response = GetFeedChannelListRequest(token, limit, includeEmpty, context.currentUser)
            .let { context.requestQueue.send(it) }
            .get()

        return when (response) {
            is Response.Success -> {
                val obj = response.value as JsonObject?
                token = obj?.getStringOrNull("next").orEmpty()
                // hasNext is only set to false here: a missing or empty "next" field ends paging
                // for good.
                if (token.isEmpty()) {
                    hasNext = false
                }
                // obj!! throws if the success value is null, and next's generic catch reports that
                // as a SendbirdException.
                val ts = obj!!.getLongOrNull("ts")
                obj.getJsonArrayOrNull("channels")
                    ?.mapNotNull {
                        try {
                            // Array entries that are not JSON objects are dropped; only those that
                            // are not JsonNull get logged.
                            it.asJsonObject
                        } catch (e: Exception) {
                            if (it !is JsonNull) {
                                Logger.dev("Json parse expected : JsonObject, actual: $it")
                            }
                            null
                        }
                    }
                    .orEmpty()
                    // each channel object carries the response timestamp
                    .apply { forEach { it.addIfNonNull("ts", ts) } }
                    .let { channels ->
                        channelManager.channelCacheManager.createChannels(ChannelType.FEED, channels, false, true)
                    }
                    .filterIsInstance<FeedChannel>()
            }
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Converts to JSON.
     */
    internal fun toJson(): JsonElement {
        // Stores the cursor state next to the params, matching what copy carries over.
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }
}
