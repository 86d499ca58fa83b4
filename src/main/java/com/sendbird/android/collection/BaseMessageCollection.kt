/*
 * Keeps an in-memory, time-sorted window of one channel's messages in step with the local cache,
 * the server and live events, and reports each change to a registered collection handler.
 * initialize queues a cache load and then an API load on the single worker thread. After that,
 * loadPrevious and loadNext page outward from the starting point, while _hasPrevious, _hasNext,
 * oldestSyncedTs and latestSyncedTs record how far each side is known to be complete. On
 * authentication, checkChanges pulls changelogs and checks for gaps, and two separate gap workers
 * fill into the same cachedMessages list. Live events and local send results pass through
 * upsertMessagesToCache or handleLocalMessageUpserted; the notify methods deliver them once the
 * collection is live, and before that only local send states after initialization has started.
 * dispose shuts every worker down and, unless killed, extends the cached message chunk in the
 * background.
 */
package com.sendbird.android.collection

import android.util.Log
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.collection.CollectionEventSource.CHANNEL_REFRESH
import com.sendbird.android.collection.CollectionEventSource.EVENT_CHANNEL_CHANGED
import com.sendbird.android.collection.CollectionEventSource.EVENT_MESSAGE_SENT
import com.sendbird.android.collection.CollectionEventSource.EVENT_MESSAGE_UPDATED
import com.sendbird.android.collection.CollectionEventSource.EVENT_REACTION_UPDATED
import com.sendbird.android.collection.CollectionEventSource.EVENT_THREAD_INFO_UPDATED
import com.sendbird.android.collection.CollectionEventSource.EVENT_USER_UNMUTED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_CANCELED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_FAILED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED
import com.sendbird.android.collection.CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
import com.sendbird.android.collection.CollectionEventSource.MESSAGE_CHANGELOG
import com.sendbird.android.collection.CollectionEventSource.MESSAGE_FILL
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType.FAILED_TO_PENDING
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType.PENDING_CREATED
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType.PENDING_TO_FAILED
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncResult
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEvent.CACHE_FETCH
import com.sendbird.android.internal.stats.LocalCacheEvent.CACHE_HIT
import com.sendbird.android.internal.stats.LocalCacheEvent.CACHE_MISS
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Base for collections over a group or feed channel; subclasses only supply refreshChannelByApi.
 * The startingPoint drives the initial state: Long.MAX_VALUE means the view begins at the newest
 * message, so _hasNext starts false and latestSyncedTs starts at 0. A value of 0 leaves
 * oldestSyncedTs at Long.MAX_VALUE. Any other value seeds both synced bounds with that timestamp.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val messageManager: MessageManager,
    withEventDispatcher: (CollectionEventSource) -> Unit,
    userId: String?,
    private val _channel: T,
    private val params: MessageListParams,
    private val startingPoint: Long,
    private val statCollector: StatCollector
) : BaseCollection(
    context = context,
    channelManager = channelManager,
    withEventDispatcher = withEventDispatcher,
    userId = userId
) {
    /**
     * Resolved lazily from the runtime class, so logs and the "already initialized" error name the
     * concrete subclass rather than this base class.
     */
    internal val className: String by lazy { this::class.java.simpleName }

    /**
     * Changelog token kept between requests: requestChangeLogs(result) stores the token of each
     * successful result, and the token source's invalidateToken clears it so the next request
     * falls back to a timestamp.
     */
    private var lastSyncedToken: String? = null

    /**
     * Newest message of the whole channel that this collection knows of, kept apart from the
     * cached window. It is only replaced while _hasNext is true, and confirmHasNext compares the
     * window's newest message against it. It is volatile because several worker threads read and
     * write it.
     */
    @Volatile
    private var latestMessage: BaseMessage? = null

    /**
     * Receives every callback. It is set to null in cleanUp, and notifyCacheUpsertResults returns
     * at once while it is null.
     */
    private var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    private val repository =
        MessageRepository(context, _channel, params, channelManager, messageManager)

    /**
     * Set true once the newer side has been filled: at the end of fillNextGapLoop, after the
     * empty-cache blocking fill, or when the synced range already covers the cache.
     * onAuthenticating clears it. While it is true, messages added by events or local sends also
     * raise latestSyncedTs. While it is false they are only inserted, so a later gap check still
     * covers the period the connection was down.
     */
    private val concatEventMessageTs = AtomicBoolean()

    /**
     * Window order follows params.reverse (DESC when reversed). Every insert, update and removal
     * in this class goes through this list, and the gap workers and the main worker all mutate it.
     */
    private val cachedMessages = SortedMessageList(
        order = if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * Recorded only so that each LocalCacheEventStat carries the policy that initialize was given;
     * it stays null until initialize runs.
     */
    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null

    /**
     * Tasks queued here run one at a time in submission order. A loadNext or loadPrevious queued
     * after initialize therefore runs only after initializeMessages has returned, and the
     * constructor's back-sync task runs before both.
     */
    private val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    /**
     * The gap fills run on their own single-thread executors, so long paging loops do not delay
     * user loads on worker. Two next-gap fills still never overlap with each other, and the same
     * holds for previous-gap fills and huge-gap checks.
     */
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * True unless the window starts at the newest message. Example: startingPoint 5000 gives true,
     * while Long.MAX_VALUE gives false because nothing newer can exist. The loads and fills lower
     * it when a page comes back short, and cleanUp forces it false.
     */
    @Volatile
    internal var _hasNext: Boolean = startingPoint != Long.MAX_VALUE

    /**
     * Assumed true until a load proves a short page. initializeMessages, loadPrevious,
     * fillPreviousGapLoop and fillPreviousAndNextBlocking reassign it; cleanUp forces it false.
     */
    @Volatile
    private var _hasPrevious: Boolean = true

    /**
     * Lower edge of the time range known to have no gaps. Apart from the direct sets during
     * initialization, it only moves down through setIfSmaller. Example: startingPoint 0 leaves it
     * at Long.MAX_VALUE (nothing synced yet), and startingPoint 5000 sets it to 5000.
     */
    private val oldestSyncedTs = AtomicLongEx(
        initialValue = Long.MAX_VALUE
    ).apply { set(if (getStartingPoint() == 0L) Long.MAX_VALUE else getStartingPoint()) }

    /**
     * Upper edge of the gap-free range; outside initialization it only moves up through
     * setIfBigger. Example: startingPoint Long.MAX_VALUE leaves it at 0, and startingPoint 5000
     * sets it to 5000, so both edges start at the same point.
     */
    private val latestSyncedTs = AtomicLongEx(
        initialValue = 0L
    ).apply { set(if (getStartingPoint() != Long.MAX_VALUE) getStartingPoint() else 0L) }

    /**
     * Holds at most one pending unmute check. createTimeoutScheduler stops and replaces it, and it
     * is cleared when it fires or when stopTimeoutScheduler runs.
     */
    private var timeoutScheduler: TimeoutScheduler? = null

    /**
     * Applies reaction and thread-info events in place to the cached instance of the target
     * message. Events for other channels, for messages outside the window, or arriving while the
     * collection is not live are dropped.
     */
    private val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            // do nothing.
        }

        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!isLive()) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            val message = cachedMessages[reactionEvent.messageId] ?: return
            // The apply call reports whether anything changed. Only then is the message passed to
            // onMessagesUpdated, which runs it through upsertMessagesToCache so a real change
            // reaches the handler once.
            if (message.applyReactionEvent(reactionEvent)) {
                onMessagesUpdated(EVENT_REACTION_UPDATED, channel, listOf(message))
            }
        }

        override fun onThreadInfoUpdated(
            channel: BaseChannel,
            threadInfoUpdateEvent: ThreadInfoUpdateEvent
        ) {
            if (!isLive()) {
                return
            }

            if (!isCurrentChannel(channel.url)) {
                return
            }

            val message = cachedMessages[threadInfoUpdateEvent.targetMessageId] ?: return
            if (message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                onMessagesUpdated(EVENT_THREAD_INFO_UPDATED, channel, listOf(message))
            }
        }
    }

    /**
     * Used by getFailedMessages and getPendingMessages, and exposed through getComparator.
     * Messages with equal createdAt compare as 0, so the stable sortedWith keeps them in the order
     * the cache returned them.
     */
    private val comparator = Comparator<BaseMessage> { a, b ->
        // Orders by creation time, reversed when the params ask for reverse order.
        val result = a.createdAt.compareTo(b.createdAt)
        if (params.reverse) -result else result
    }

    /**
     * A random id per instance, attached to every LocalCacheEventStat so that the events of one
     * collection can be grouped.
     */
    private val collectionId = UUID.randomUUID().toString()

    /**
     * The task queued below is the first on worker, so it always finishes before any
     * initializeMessages task.
     */
    init {
        collectionLifecycle = CollectionLifecycle.CREATED

        worker.submitIfEnabled {
            if (context.useLocalCache) {
                val channel = channelFromCache()
                val messageChunk = channel?.eitherGroupOrFeed { it.messageChunk }
                Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")

                // Back-sync starts when no chunk is known, which includes the case where the
                // channel could not be resolved, or when the start lies beyond the chunk. Example:
                // chunk latestTs 8000 with startingPoint 9000 syncs from 9000. Long.MAX_VALUE
                // always exceeds latestTs, so it always syncs.
                if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                    runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint))
                }
            }
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)

            // With a null argument, the newest channel message is fetched from the server, but
            // only while _hasNext is true. A collection starting at Long.MAX_VALUE returns from
            // that call at once.
            updateChannelLatestMessage(null)
        }
    }

    /**
     * Builds each stat from the current config and policy. Values such as
     * messageCollectionInitPolicy are read at call time, so a stat appended before initialize
     * carries a null policy.
     */
    private fun appendLocalCacheEventStat(
        measuredOn: LocalCacheEventMeasuredOn,
        event: LocalCacheEvent
    ) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event)")
        statCollector.append(
            LocalCacheEventStat(
                channelUrl = _channel.url,
                startingPoint = startingPoint,
                measuredOn = measuredOn,
                event = event,
                maxDbSize = context.initParams.localCacheConfig.maxSize,
                messageInitPolicy = messageCollectionInitPolicy,
                useLocalCache = context.useLocalCache,
                collectionId = collectionId
            )
        )
    }

    /**
     * Resolves the parent on the worker thread before reporting the new pending message. It looks
     * in the window first and in the database only when the local cache is on. The message is
     * reported as added even when no parent is found, just without parent data.
     */
    private fun applyParentMessageAndNotify(message: BaseMessage) {
        Logger.dev("messageId: ${message.messageId}, parentMessageId: ${message.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages[message.parentMessageId]
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager
                    .loadMessage(message.channelUrl, message.parentMessageId)
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            if (parentMessage != null) {
                message.applyParentMessage(parentMessage)
            }
            runOnThreadOption(this) {
                notifyMessagesAdded(
                    source = LOCAL_MESSAGE_PENDING_CREATED,
                    messages = listOf(message)
                )
            }
        }
    }

    /**
     * Chooses what a changed message does to the window. Example with a window of 1000..2000 and
     * hasNext true: a matching message at 1500 that is already cached is UPDATE; one at 2500 is
     * DELETE if cached and NONE if not. A message that no longer matches params is removed if
     * cached.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val belongsTo = params.belongsTo(message)
        // With an empty window there is no range to test against, so any message that matches
        // params is added.
        if (cachedMessages.isEmpty()) {
            return if (belongsTo) {
                UpdateAction.ADD
            } else {
                UpdateAction.NONE
            }
        }

        val contains = cachedMessages.contains(message)
        Logger.dev("++ contains = $contains, belongsTo = $belongsTo")

        // shouldAddMessageToView supplies the time check: being in params is not enough when the
        // message would sit past a side that still has unloaded pages.
        return if (belongsTo && shouldAddMessageToView(message)) {
            if (contains) {
                UpdateAction.UPDATE
            } else {
                UpdateAction.ADD
            }
        } else {
            if (contains) {
                UpdateAction.DELETE
            } else {
                UpdateAction.NONE
            }
        }
    }

    /**
     * Returns the channel from the channel cache, refetching it from the server when it is missing
     * or dirty. A failed fetch falls back to the dirty copy if one exists. A SendbirdException
     * from any step yields null, and other exceptions propagate to the caller.
     */
    private fun channelFromCache(): BaseChannel? = try {
        val channelManager = channelManager
        val channelType = _channel.channelType
        val channelUrl = _channel.url
        if (channelUrl.isEmpty()) throw SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also {
            Logger.w(it.message)
        }
        var channel = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
        if (channel == null || channel.isDirty()) {
            val channelRequest: ApiRequest = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }

            Logger.dev("fetching channel from api: $channelUrl")
            // Waits on the request future. Every caller shown runs this on a background executor
            // (worker, the post-dispose executor or a gap worker), never on the caller's own
            // thread.
            channel = when (val response = channelManager.requestQueue.send(channelRequest).get()!!) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    channelManager.channelCacheManager.createChannel(channelType, response.value, false, true)
                        ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
                }
                is Response.Failure -> {
                    if (channel == null) {
                        throw response.e
                    }

                    Logger.dev("remote failed. return dirty cache ${channel.url}")
                    channel
                }
            }
        } else {
            Logger.dev("fetching channel from cache: ${channel.url}")
            channel
        }
        channel
    } catch (e: SendbirdException) {
        Logger.dev("get channel failed: $e")
        null
    }

    /**
     * Changelogs and the gap check start only when the channel can be resolved, through
     * eitherGroupOrFeed on it; otherwise nothing is requested.
     */
    private fun checkChanges(collection: BaseMessageCollection<T>) {
        collection.channelFromCache()?.eitherGroupOrFeed {
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()
        }
    }

    /**
     * Only group channels carry mute state here; for other channel types the call returns without
     * queuing anything.
     */
    internal fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.dev("checkMuted. expectedMutedState: $expectedMutedState")
        if (_channel !is GroupChannel) return

        worker.submitIfEnabled {
            checkMutedInfoTask(expectedMutedState)
        }
    }

    /**
     * Runs on worker and compares the server's mute info with the expected state. If the expected
     * state is MUTED and the user is still muted with time left, it schedules an UNMUTED check for
     * later. If the expected state is UNMUTED and the server no longer reports a mute, it clears
     * the state, stores the channel and tells the handler.
     */
    private fun checkMutedInfoTask(expectedMutedState: MutedState) {
        val channel = channelFromCache() as? GroupChannel ?: return

        val mutedResult: MutedInfoResult? = try {
            channel.getMyMutedInfoBlocking()
        } catch (e: SendbirdException) {
            Logger.dev(e)
            null
        }

        Logger.dev("mutedResult: $mutedResult, isActive: ${context.isActive}")
        if (expectedMutedState == MutedState.MUTED) {
            if (mutedResult == null || !mutedResult.isMuted) {
                return
            }

            val remainingTimeout = mutedResult.remainingDuration
            // Example: a remaining duration of 5000 ms schedules the next check 6000 ms from now,
            // because createTimeoutScheduler adds a 1000 ms margin. Zero or negative durations
            // schedule nothing.
            if (remainingTimeout > 0L) {
                createTimeoutScheduler(remainingTimeout) {
                    checkMutedInfo(MutedState.UNMUTED)
                }
            }
        } else {
            // A failed mute lookup (null) counts as unmuted on this path, so the state is cleared
            // even when the server could not be reached.
            if (mutedResult != null && mutedResult.isMuted) {
                return
            }

            val me = context.currentUser
            // The mute state is changed on the collection's own _channel object, while
            // upsertChannel stores the instance returned by channelFromCache.
            if (me != null) {
                (get_channel() as GroupChannel).updateMutedState(me, false)
            }
            channelManager.channelCacheManager.upsertChannel(channel, true)

            // The handler is told only while the context reports active, although the cache update
            // above happens either way.
            if (context.isActive) {
                notifyChannelUpdated(EVENT_USER_UNMUTED)
            }
        }
    }

    /**
     * Turns _hasNext off once the window has reached the channel's newest known message. It does
     * nothing when _hasNext is already false or when no latestMessage is known yet.
     */
    internal fun confirmHasNext() {
        if (!_hasNext) {
            return
        }

        val currentLastMessage = latestMessage ?: return

        Logger.d(
            "confirmHasNext(). currentLastMessage=${currentLastMessage.summarizedToString()}, " +
                    "cachedMessages.latestMessage=${cachedMessages.latestMessage?.summarizedToString()}"
        )

        // Example: latestMessage created at 1000 and the window's newest at 1000 or later set
        // _hasNext false. A window newest at 990, or an empty window, leaves it true.
        if (cachedMessages.latestMessage?.createdAt.takeIf { it != null }?.let { it >= currentLastMessage.createdAt } == true) {
            _hasNext = false
        }

        Logger.d("confirmHasNext() done. hasNext=$_hasNext")
    }

    /**
     * Returns the inserted messages without those whose upsert turned pending or failed into
     * succeeded. Those already exist on screen as local messages, so callers report them through
     * filterMapToSentMessages as EVENT_MESSAGE_SENT updates instead of as new additions.
     */
    private fun excludeLocalUpdatedMessages(
        insertedMessages: List<BaseMessage>,
        upsertResults: List<MessageUpsertResult>
    ): List<BaseMessage> {
        val result = insertedMessages.toMutableList()

        upsertResults.forEach {
            val (_, message, type) = it
            when (type) {
                PENDING_TO_SUCCEEDED, FAILED_TO_SUCCEEDED -> result.remove(message)
                else -> {}
            }
        }

        return result
    }

    /**
     * Fills the newer side in rounds. While fillHasMore holds, it fetches 100 messages at a time
     * from the cursor, and shouldFillMore decides whether another round is needed. The last round
     * then loads one page of nextResultSize and recomputes _hasNext. Every round raises
     * latestSyncedTs, inserts into the window and reports additions and sent messages. Any
     * exception ends the loop, is logged, and leaves concatEventMessageTs unchanged.
     */
    private fun fillNextGapLoop(oldestTs: Long, fillHasMore: Boolean, latestTs: Long) {
        try {
            var cursorTimestamp = oldestTs
            do {
                val fetchedChunkedMessages = mutableListOf<BaseMessage>()
                val upsertResults = mutableListOf<MessageUpsertResult>()
                var hasMore: Boolean

                // With fillHasMore false this step is skipped, the fetched list stays empty, and
                // the loop goes straight to the final page.
                if (fillHasMore) {
                    val cachedResult = repository.loadNextWithoutCache(cursorTimestamp, 100)
                    Logger.dev(">> ${className}::fillNextGap(). fillNextGap fromCache: ${cachedResult.fromCache}, size: ${cachedResult.messages.size}")

                    if (cachedResult.isChunkExtended) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, CACHE_FETCH)
                    }

                    fetchedChunkedMessages.addAll(
                        excludeLocalUpdatedMessages(
                            insertedMessages = cachedResult.messages,
                            upsertResults = cachedResult.upsertResults
                        )
                    )
                    upsertResults.addAll(cachedResult.upsertResults)
                }

                hasMore = fetchedChunkedMessages.shouldFillMore(100, latestTs)

                // Final round: the page starts after the newest message fetched so far, or at
                // latestTs when nothing was fetched. Its result is sorted into the batch.
                if (!hasMore) {
                    cursorTimestamp = if (fetchedChunkedMessages.isEmpty()) latestTs else fetchedChunkedMessages.getLatestTsIfSorted()
                    val result = repository.loadNextWithoutCache(cursorTimestamp, params.nextResultSize)
                    Logger.dev(">> ${className}::fillNextGap(). loadNextWithoutCache fromCache: ${result.fromCache}, size: ${result.messages.size}")

                    if (result.isChunkExtended) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, CACHE_FETCH)
                    }

                    val messages = result.messages.also { upsertResults += result.upsertResults }
                    if (messages.isNotEmpty()) {
                        fetchedChunkedMessages.addAll(messages)
                        fetchedChunkedMessages.sortWith(cachedMessages.comparator)
                    }

                    val messageCount = params.countExceptSameTsMessages(messages, cursorTimestamp)
                    // This only ever turns _hasNext off. Example: nextResultSize 30 with 12
                    // counted messages gives false, while a false value is never raised back to
                    // true here.
                    if (_hasNext) {
                        _hasNext = messageCount >= params.nextResultSize
                    }
                }

                // The cursor moves to the newest fetched timestamp, and the synced upper edge
                // grows with it so that later gap checks see this range as filled.
                cursorTimestamp = fetchedChunkedMessages.getLatestTsIfSorted().also { latestSyncedTs.setIfBigger(it) }
                val insertedMessages = cachedMessages.insertAllIfNotExist(fetchedChunkedMessages).also {
                    // On the final round, with pages still expected after it, the channel's newest
                    // message is refreshed from the batch and confirmHasNext may then end paging.
                    if (!hasMore && _hasNext) {
                        updateChannelLatestMessages(it)
                        confirmHasNext()
                    }
                }

                excludeLocalUpdatedMessages(insertedMessages, upsertResults).also { messages ->
                    if (messages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(
                                source = MESSAGE_FILL,
                                messages = messages
                            )
                        }
                    }
                }

                val sentMessages = upsertResults.filterMapToSentMessages()
                if (sentMessages.isNotEmpty()) {
                    runOnThreadOption(this) {
                        notifyMessagesUpdated(
                            source = EVENT_MESSAGE_SENT,
                            messages = sentMessages
                        )
                    }
                }
            } while (hasMore)
            // Reached only when every round succeeded; from here on, event-delivered messages
            // extend latestSyncedTs again.
            concatEventMessageTs.set(true)
        } catch (e: Exception) {
            Logger.dev(e)
        }
    }

    /**
     * Loads around baseTs on the calling thread, trying at most 3 times and only while exceptions
     * occur. Any result, even an empty one, ends the loop. A non-empty result widens both synced
     * edges, recomputes _hasPrevious, reports the new and sent messages, and then queues a
     * next-gap fill from the newest cached message with no upper limit.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.dev("fillPreviousAndNextBlocking(). baseTs: $baseTs")

        var results: List<BaseMessage>? = null
        var retryCount = 0
        while (true) {
            try {
                val result = repository.loadPreviousAndNextWithoutCache(baseTs)

                if (result.isChunkExtended) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, CACHE_FETCH)
                }

                Logger.dev("fillPreviousAndNextBlocking(). messagesSize: ${result.messages.size}")
                results = result.messages
                if (results.isNotEmpty()) {
                    val oldestTS = results.getOldestTsIfSorted()
                    val latestTs = results.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTS, latestTs: $latestTs")

                    oldestSyncedTs.setIfSmaller(oldestTS)
                    latestSyncedTs.setIfBigger(latestTs)

                    val insertedMessages = cachedMessages.insertAllIfNotExist(results)
                    // Counts window messages strictly older than baseTs. Example:
                    // previousResultSize 30 with 12 older cached messages gives false, and 30 or
                    // more gives true.
                    _hasPrevious = cachedMessages.getCountBefore(
                        ts = baseTs,
                        including = false
                    ) >= params.previousResultSize

                    Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                    excludeLocalUpdatedMessages(insertedMessages, result.upsertResults).also { list ->
                        if (list.isNotEmpty()) {
                            runOnThreadOption(this) {
                                notifyMessagesAdded(
                                    source = MESSAGE_FILL,
                                    messages = list
                                )
                            }
                        }
                    }

                    val sentMessages = result.upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(
                                source = EVENT_MESSAGE_SENT,
                                messages = sentMessages
                            )
                        }
                    }

                    // The next fill runs on fillNextGapWorker with latestTs Long.MAX_VALUE, so it
                    // keeps paging until the server reports nothing newer.
                    cachedMessages.latestMessage?.also {
                        fillNextGap(
                            fillHasMore = true,
                            oldestTs = it.createdAt,
                            latestTs = Long.MAX_VALUE
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.dev(e)
                retryCount++
            }

            Logger.dev("++ results size=${results?.size ?: -1}, retry count=$retryCount")

            // Example: three failing attempts leave results null with retryCount at 3, and the
            // loop stops without a result.
            if (results != null || retryCount >= 3) {
                break
            }
        }
    }

    /**
     * Queues fillPreviousGapLoop on its own worker, passing latestTs as the loop's start and
     * oldestTs as its limit. When the worker is not enabled, it returns without queuing.
     */
    private fun fillPreviousGap(hasMore: Boolean, oldestTs: Long, latestTs: Long) {
        Logger.dev(">> ${className}::fillPreviousGap(). hasMore: $hasMore, oldestTs=$oldestTs, latestTs=$latestTs")

        if (!fillPreviousGapWorker.isEnabled) return
        fillPreviousGapWorker.submitIfEnabled {
            fillPreviousGapLoop(hasMore, latestTs, oldestTs)
        }
    }

    // Loads previous messages backwards from [fromTs] until [toTs] is reached.
    private fun fillPreviousGapLoop(hasMore: Boolean, fromTs: Long, toTs: Long) {
        // Mirrors fillNextGapLoop on the older side. Unlike that loop, the final round here
        // assigns _hasPrevious outright, so it can turn back to true. Example: previousResultSize
        // 30 with 30 counted messages gives true. Any exception ends the loop and is logged.
        try {
            var cursorTimestamp = fromTs
            do {
                val fetchMessages = mutableListOf<BaseMessage>()
                val upsertResults = mutableListOf<MessageUpsertResult>()
                var fetchHasMore: Boolean
                if (hasMore) {
                    val cachedResult = repository.loadPreviousWithoutCache(cursorTimestamp, 100)
                    Logger.dev(">> ${className}::fillPreviousGap(). fillPreviousGap fromCache: ${cachedResult.fromCache}, size: ${cachedResult.messages.size}")

                    if (cachedResult.isChunkExtended) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, CACHE_FETCH)
                    }

                    fetchMessages.addAll(cachedResult.messages)
                    upsertResults.addAll(cachedResult.upsertResults)
                }
                fetchHasMore = fetchMessages.shouldFillMore(100, toTs)

                if (!fetchHasMore) {
                    // The final page starts before the oldest message fetched so far, or at toTs
                    // when nothing was fetched.
                    val loadFromTs = if (fetchMessages.isEmpty()) toTs else fetchMessages.getOldestTsIfSorted()
                    val result = repository.loadPreviousWithoutCache(loadFromTs, params.previousResultSize)
                    Logger.dev(">> ${className}::fillPreviousGap(). loadPreviousWithoutCache fromCache: ${result.fromCache}, size: ${result.messages.size}")

                    if (result.isChunkExtended) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, CACHE_FETCH)
                    }

                    val messages = result.messages.also { upsertResults += result.upsertResults }
                    if (messages.isNotEmpty()) {
                        fetchMessages.addAll(messages)
                        fetchMessages.sortWith(cachedMessages.comparator)
                    }
                    val count = params.countExceptSameTsMessages(messages, loadFromTs)
                    _hasPrevious = count >= params.previousResultSize
                    Logger.dev("hasPrevious: $_hasPrevious, prevSize: $count, param size: ${params.previousResultSize}")
                }

                // The cursor and the synced lower edge move only when something was fetched; with
                // an empty batch both stay where they were.
                if (fetchMessages.isNotEmpty()) {
                    cursorTimestamp = fetchMessages.getOldestTsIfSorted()
                    oldestSyncedTs.setIfSmaller(cursorTimestamp)
                }

                val insertedMessages = cachedMessages.insertAllIfNotExist(fetchMessages)
                excludeLocalUpdatedMessages(insertedMessages, upsertResults).also { messages ->
                    if (messages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(
                                source = MESSAGE_FILL,
                                messages = messages
                            )
                        }
                    }
                }

                val sentMessages = upsertResults.filterMapToSentMessages()
                if (sentMessages.isNotEmpty()) {
                    runOnThreadOption(this) {
                        notifyMessagesUpdated(
                            source = EVENT_MESSAGE_SENT,
                            messages = sentMessages
                        )
                    }
                }
            } while (fetchHasMore)
        } catch (e: Exception) {
            Logger.dev(e)
        }
    }

    /**
     * Changes each message in place so that handlers see only the fields that
     * params.messagePayloadFilter allows.
     */
    private fun filterMessagePayload(
        messages: List<BaseMessage>
    ) {
        messages.forEach { message ->
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    private fun handleLocalMessageUpserted(
        collection: BaseMessageCollection<T>,
        upsertedMessage: BaseMessage
    ): Boolean {
        return collection.updateChannelLatestMessage(upsertedMessage)
    }

    /**
     * Two phases on worker, each reporting to the handler on its own. First the cached messages
     * around startingPoint fill the window and onCacheResult fires. Then the server's page is
     * merged in, the paging flags and synced edges are set, and onApiResult fires. The finally
     * blocks move the lifecycle on and post the callbacks even when a phase throws.
     */
    private fun initializeMessages(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?
    ) {
        val initialized = collectionLifecycle.initializeCache()

        // return if collection cache is already initialized.
        if (initialized) {
            runOnThreadOption(handler) { it.onCacheResult(null, null) }
            return
        }

        // Both flags and the window are reset, so a retry starts from the same state as a fresh
        // collection.
        val startingPoint = getStartingPoint()
        _hasPrevious = true
        _hasNext = startingPoint != Long.MAX_VALUE
        cachedMessages.clear()

        val cacheError = AtomicReference<SendbirdException?>()
        var cacheList = listOf<BaseMessage>()
        try {
            if (isDisposed()) {
                throw SendbirdException("Collection has been disposed.", 800600)
            }
            cacheList = repository.loadPreviousAndNextFromCache(startingPoint)
            Logger.dev("initialize::cachedList size: ${cacheList.size}")
            cachedMessages.addAll(cacheList)
        } catch (e: Exception) {
            Logger.w(e)
            cacheError.set(SendbirdException(e))
        } finally { // Set with finally to notify anyway.
            // INITIALIZED_CACHE is set before the callback is posted, so getHasNext,
            // getHasPrevious and getSucceededMessages already answer inside onCacheResult.
            collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
            runOnThreadOption(this) { onCacheInitialized(cacheError, handler) }
        }

        val loadResultRef = AtomicReference<LoadResult?>()
        val apiError = AtomicReference<SendbirdException?>()
        try {
            if (isDisposed()) {
                throw SendbirdException("Collection has been disposed.", 800600)
            }
            val apiResult = repository.loadPreviousAndNextWithoutCache(startingPoint)
            Logger.dev("initialize::apiList size: ${apiResult.messages.size}, policy: $initPolicy")

            // A hit means the cache and the server returned exactly the same message ids. Example:
            // cache ids {1,2,3} against server ids {1,2,4} counts as a miss.
            val prevSet = cacheList.map { it.messageId }.toSet()
            val currentSet = apiResult.messages.map { it.messageId }.toSet()
            val errorCode: LocalCacheEvent = if (prevSet == currentSet) {
                CACHE_HIT
            } else {
                CACHE_MISS
            }
            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, errorCode)

            // CACHE_AND_REPLACE_BY_API drops the cached list, so only server messages remain.
            // Other policies keep the cached messages and add any server messages not yet present.
            when (initPolicy) {
                MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API -> {
                    cachedMessages.clear()
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, CACHE_FETCH)
                }
                else -> { /** do nothing. **/ }
            }

            val insertedList = cachedMessages.insertAllIfNotExist(apiResult.messages)
            val excluded = excludeLocalUpdatedMessages(insertedList, apiResult.upsertResults)
            loadResultRef.set(LoadResult(excluded, apiResult.upsertResults.filterMapToSentMessages()))

            // If couldn't fill prev/next size as given params, then stop prev/next loading.
            Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
            Logger.dev("count before/after: [${cachedMessages.getCountBefore(startingPoint, false)} / ${cachedMessages.getCountAfter(startingPoint, false)}]")
            with(cachedMessages) {
                // Counts are taken around startingPoint, excluding messages exactly at it.
                // Example: previousResultSize 20 with 20 older messages leaves _hasPrevious true.
                _hasPrevious = getCountBefore(
                    ts = startingPoint,
                    including = false
                ) >= params.previousResultSize
            }
            val countAfter = cachedMessages.getCountAfter(
                ts = startingPoint,
                including = false
            )
            _hasNext = countAfter >= params.nextResultSize
            // A page that is exactly full may still be the last one, so the channel's newest
            // message is refreshed and confirmHasNext may end paging. Example: nextResultSize 20
            // and 20 newer messages check against the channel's newest; 25 newer messages skip the
            // check.
            if (countAfter == params.nextResultSize) {
                updateChannelLatestMessages(excluded)
                confirmHasNext()
            }
            Logger.dev("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")
            // If there's no next page, load the rest of the messages from the cache.
            if (!_hasNext) {
                // With an empty window, the cache tail is read from timestamp 0. The tail messages
                // join the API result the handler receives.
                val ts = cachedMessages.latestMessage?.createdAt ?: 0
                val cachedLastList = repository.loadNextFromCacheUntilEnd(ts)
                val cachedListExceptLocalUpdatedMessages =
                    cachedMessages.insertAllIfNotExist(cachedLastList)

                if (cachedListExceptLocalUpdatedMessages.isNotEmpty()) {
                    loadResultRef.get()!!.messages.addAll(cachedListExceptLocalUpdatedMessages)
                }
                Logger.dev("-- list size = ${cachedListExceptLocalUpdatedMessages.size}")
            }

            // On success, the synced range is set to the window's full extent, replacing the
            // starting values.
            if (cachedMessages.size != 0) {
                cachedMessages.oldestMessage?.also { oldestSyncedTs.set(it.createdAt) }
                cachedMessages.latestMessage?.also { latestSyncedTs.set(it.createdAt) }
            }
        } catch (e: Exception) {
            // When the server call fails, the synced edges are moved only as far as the cache can
            // support. If the channel's chunk covers all cached messages, they expand to the
            // window's bounds. Otherwise they collapse onto the newest message (startingPoint
            // Long.MAX_VALUE) or the oldest message (startingPoint 0), and any other starting
            // point leaves them unchanged.
            Logger.dev("Failed from api: ${e.message}")

            // If there are messages in cached , then expand synced ts.
            if (cachedMessages.size > 0) {
                val cachedList = cachedMessages.copyToList()
                val chunk = channelFromCache()?.eitherGroupOrFeed { it.messageChunk }
                if (chunk == null || !chunk.contains(cachedList)) {
                    val sp = getStartingPoint()
                    when (sp) {
                        Long.MAX_VALUE -> {
                            Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                            cachedMessages.latestMessage?.also {
                                latestSyncedTs.set(it.createdAt)
                                oldestSyncedTs.set(it.createdAt)
                            }
                        }
                        0L -> {
                            Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                            cachedMessages.oldestMessage?.also {
                                latestSyncedTs.set(it.createdAt)
                                oldestSyncedTs.set(it.createdAt)
                            }
                        }
                    }
                } else {
                    Logger.dev("expanding syncedTs")
                    cachedMessages.oldestMessage?.let { oldestSyncedTs.set(it.createdAt) }
                    cachedMessages.latestMessage?.let { latestSyncedTs.set(it.createdAt) }
                }
            }

            apiError.set(SendbirdException(e))
        } finally {
            // Runs on success and on failure: the lifecycle becomes INITIALIZED first, so
            // refreshChannel and requestChangeLogs, which need a live collection, can act before
            // onApiResult is posted.
            collectionLifecycle = CollectionLifecycle.INITIALIZED
            refreshChannel(CHANNEL_REFRESH)
            requestChangeLogs()
            runOnThreadOption(this) {
                onApiInitialized(apiError, handler, loadResultRef)
            }
        }
    }

    /**
     * Reports the cache error when one was stored; otherwise reports a copy of the window as it
     * stood after the cache load.
     */
    private fun onCacheInitialized(
        cacheError: AtomicReference<SendbirdException?>,
        handler: MessageCollectionInitHandler?
    ) {
        if (cacheError.get() != null) {
            handler?.onCacheResult(null, cacheError.get())
            return
        }
        handler?.onCacheResult(cachedMessages.copyToList(), null)
    }

    /**
     * Sends either the API error or the merged messages, which exclude local ones that were turned
     * into sent messages.
     */
    private fun onApiInitialized(
        apiError: AtomicReference<SendbirdException?>,
        handler: MessageCollectionInitHandler?,
        loadResultRef: AtomicReference<LoadResult?>
    ) {
        val error = apiError.get()
        if (error != null) {
            handler?.onApiResult(null, error)
        } else {
            handler?.onApiResult(loadResultRef.get()?.messages, null)
        }
    }

    /**
     * Runs on hugeGapDetectWorker and decides how to close the space between the window and the
     * synced range. An empty window gets a blocking fill around startingPoint. A synced range that
     * already covers the window just reenables event concatenation. Otherwise the repository
     * checks for a huge gap: a huge gap is only reported to the handler, and a smaller one is
     * merged and then filled on both sides by the gap workers.
     */
    private fun internalCheckHugeGapAndFillGap(collection: BaseMessageCollection<T>) {
        try {
            collection.throwIfNotLive()
        } catch (e: SendbirdException) {
            return
        }

        if (collection.cachedMessages.size <= 0) {
            collection.fillPreviousAndNextBlocking(collection.startingPoint)
            collection.concatEventMessageTs.set(true)
            return
        }

        val oldestSyncedTs = collection.oldestSyncedTs.get()
        val latestSyncedTs = collection.latestSyncedTs.get()

        // Not null here because the window was checked non-empty above. latestTs becomes
        // Long.MAX_VALUE when no later page exists, so the next fill then has no upper bound.
        val oldestTs = collection.cachedMessages.oldestMessage!!.createdAt
        val latestTs =
            if (collection._hasNext) collection.cachedMessages.latestMessage!!.createdAt else Long.MAX_VALUE

        // Example: window 1000..2000 with synced edges 900 and 2100, and hasNext true, needs no
        // work. With hasNext false, latestTs is Long.MAX_VALUE, so this shortcut practically never
        // applies.
        if (collection._hasNext && oldestSyncedTs <= oldestTs && latestSyncedTs >= latestTs) {
            Logger.dev("internalCheckHugeGapAndFillGap(). messages synced. concat event messages")
            collection.concatEventMessageTs.set(true)
            return
        }

        try {
            val channelUrl = collection._channel.url
            val channelType = collection._channel.channelType

            // The counts are the cached messages at or before the synced lower edge and at or
            // after the synced upper edge; prevCount is then compared against what the server
            // returns.
            val params = GapCheckParams(
                channelUrl,
                channelType,
                oldestTs,
                oldestSyncedTs,
                collection.cachedMessages.getCountBefore(oldestSyncedTs, true),
                latestSyncedTs,
                latestTs,
                collection.cachedMessages.getCountAfter(latestSyncedTs, true)
            )

            // The first value reports a huge gap; the second holds the fetched neighbours and the
            // hasMore flags, and may be null.
            val result = collection.repository.checkHugeGap(params)
            Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: ${result.first}, hasMore: [${result.second?.prevHasMore}, ${result.second?.nextHasMore}]")
            Logger.dev("size: [${result.second?.prevMessages?.size}, ${result.second?.nextMessages?.size}]")
            if (result.first) {
                runOnThreadOption(collection) {
                    collection.notifyHugeGapDetected()
                }
                return
            }

            val checkResult = result.second ?: return
            if(checkResult.isChunkExtended()) appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK,
                CACHE_FETCH)

            if (checkResult.prevMessages.isNotEmpty()) {
                val oldestTS = checkResult.prevMessages.getOldestTsIfSorted()
                collection.oldestSyncedTs.setIfSmaller(oldestTS)

                Logger.dev("requested: ${params.prevCount}, received: ${checkResult.prevMessages.size}")

                // Sets hasPrevious to true when the server returned as many messages as requested.
                if (checkResult.prevMessages.size >= params.prevCount) {
                    Logger.dev("changing hasPrevious")
                    collection._hasPrevious = true
                }
            }

            if (checkResult.nextMessages.isNotEmpty()) {
                val latestTs = checkResult.nextMessages.getLatestTsIfSorted()
                collection.latestSyncedTs.setIfBigger(latestTs)
            }

            // Next and previous messages are inserted together, so one MESSAGE_FILL callback
            // covers both sides.
            val messages = mutableListOf<BaseMessage>()
            messages.addAll(checkResult.nextMessages)
            messages.addAll(checkResult.prevMessages)

            collection.cachedMessages.insertAllIfNotExist(messages).also {
                collection.excludeLocalUpdatedMessages(it, checkResult.upsertResults).also { list ->
                    if (list.isNotEmpty()) {
                        runOnThreadOption(collection) {
                            collection.notifyMessagesAdded(
                                source = MESSAGE_FILL,
                                messages = list
                            )
                        }
                    }
                }
            }

            val sentMessages = checkResult.upsertResults.filterMapToSentMessages()
            if (sentMessages.isNotEmpty()) {
                runOnThreadOption(collection) {
                    collection.notifyMessagesUpdated(
                        source = EVENT_MESSAGE_SENT,
                        messages = sentMessages
                    )
                }
            }

            // Both fills continue from the updated synced edges: the next fill runs up to latestTs
            // and the previous fill runs between oldestSyncedTs and the window's oldest message,
            // each on its own worker.
            collection.fillNextGap(
                fillHasMore = checkResult.nextHasMore,
                oldestTs = collection.latestSyncedTs.get(),
                latestTs = latestTs
            )

            collection.fillPreviousGap(
                hasMore = checkResult.prevHasMore,
                oldestTs = oldestTs,
                latestTs = collection.oldestSyncedTs.get()
            )

        } catch (e: SendbirdException) {
            // If the gap check itself fails, both sides are filled with hasMore true between the
            // same bounds, paging in rounds of 100 instead of relying on the check's result.
            Logger.dev("hugegap exception: " + Log.getStackTraceString(e))
            Logger.dev("Manually filling gap.")
            collection.fillNextGap(
                fillHasMore = true,
                oldestTs = collection.latestSyncedTs.get(),
                latestTs = latestTs
            )

            collection.fillPreviousGap(
                hasMore = true,
                oldestTs = oldestTs,
                latestTs = collection.oldestSyncedTs.get()
            )
        }
    }

    /**
     * These four sources come from this device's own send flow. They are the only ones the notify
     * methods let through before the collection is live, once initialization has started.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean {
        return listOf(
            LOCAL_MESSAGE_PENDING_CREATED,
            LOCAL_MESSAGE_FAILED,
            LOCAL_MESSAGE_CANCELED,
            LOCAL_MESSAGE_RESEND_STARTED
        ).contains(source)
    }

    /**
     * Runs on worker. It loads the page after the window's newest message, merges it, recomputes
     * _hasNext and records cache stats. When paging just ended, it also appends the cached tail,
     * and it raises latestSyncedTs when the page came from the server without a gap. The finally
     * block always reports to the handler.
     */
    private fun loadNext(
        collection: BaseMessageCollection<T>,
        handler: BaseMessagesHandler?
    ) {
        val error = AtomicReference<SendbirdException?>()
        val loadResult = AtomicReference<LoadResult?>()
        try {
            collection.throwIfNotLive()
            // An empty LoadResult is still delivered through the finally block, so a caller gets
            // an empty success rather than silence.
            if (!collection.getHasNext()) {
                loadResult.set(LoadResult())
                return
            }

            val latestMessage = collection.cachedMessages.latestMessage
            // True when the newest window message does not lie beyond the synced upper edge, so
            // the loaded page continues a gap-free range. Example: newest 2000 with latestSyncedTs
            // 2100 gives true, and newest 2200 gives false. An empty window uses Long.MIN_VALUE
            // and so always gives true.
            val hasNoGap = latestMessage?.createdAt ?: Long.MIN_VALUE <= collection.latestSyncedTs.get()
            val ts = latestMessage?.createdAt ?: collection.startingPoint
            Logger.dev(">> ${collection.className}::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

            val result = collection.repository.loadNext(ts)
            val insertedList = collection.cachedMessages.insertAllIfNotExist(result.messages)
            val excluded = collection.excludeLocalUpdatedMessages(insertedList, result.upsertResults)
            loadResult.set(LoadResult(excluded, result.upsertResults.filterMapToSentMessages()))

            val fromCache = result.fromCache
            val count = collection.params.countExceptSameTsMessages(result.messages, ts)
            Logger.dev(">> ${collection.className}::loadNext(). params size: ${collection.params.nextResultSize}, count : $count")

            val prevHasNext = collection._hasNext
            // Example: nextResultSize 30 with a count of 30 keeps _hasNext true, while 29 turns it
            // false. The earlier value is kept to detect the change from true to false.
            collection._hasNext = count >= collection.params.nextResultSize

            Logger.dev(">> ${collection.className}::loadNext(). fromCache: $fromCache, messages: ${result.messages.size}, messageCount: $count, prevHasNext: $prevHasNext, hasNext: ${collection._hasNext}")
            val errorCode = if (result.isCacheHit) CACHE_HIT else CACHE_MISS

            collection.appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_NEXT, errorCode)
            if (!result.isCacheHit && result.isChunkExtended) {
                collection.appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_NEXT, CACHE_FETCH)
            }

            // An exactly full page may still be the last one, so the channel's newest message is
            // refreshed and confirmHasNext may turn _hasNext off.
            if (count == collection.params.nextResultSize) {
                Logger.d("messageCount=$count, nextResultSize=${collection.params.nextResultSize}")
                collection.updateChannelLatestMessages(excluded)
                collection.confirmHasNext()
            }

            if (collection.cachedMessages.size == 0) {
                return
            }

            // If there's no gaps between the end of collection list and latest message in cache, then access cache with latest sync ts.
            if (prevHasNext && !collection._hasNext) {
                // The window is not empty here because of the size check above, and the tail read
                // covers whatever the cache holds beyond the page just loaded.
                val cachedLastList =
                    collection.repository.loadNextFromCacheUntilEnd(collection.cachedMessages.latestMessage!!.createdAt)

                val cachedListExceptLocalUpdatedMessages =
                    collection.cachedMessages.insertAllIfNotExist(cachedLastList)
                if (cachedListExceptLocalUpdatedMessages.isNotEmpty()) {
                    loadResult.get()!!.messages.addAll(cachedListExceptLocalUpdatedMessages)
                }
                Logger.dev("-- list size = ${cachedListExceptLocalUpdatedMessages.size}")
            }
            Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
            // Only server pages that continued a gap-free range may extend the synced upper edge;
            // cache pages and pages after a gap leave it alone.
            if (!fromCache && hasNoGap) collection.latestSyncedTs.setIfBigger(collection.cachedMessages.latestMessage!!.createdAt)

        } catch (e: Exception) {
            error.set(SendbirdException(e))
        } finally {
            // Runs after the early returns above as well, so the handler is always called exactly
            // once per load.
            runOnThreadOption(collection) {
                onLoadFinished(error, handler, loadResult)
            }
        }
    }

    /**
     * An error takes precedence; otherwise the handler gets the loaded messages, or null when no
     * LoadResult was set.
     */
    private fun onLoadFinished(
        error: AtomicReference<SendbirdException?>,
        handler: BaseMessagesHandler?,
        loadResult: AtomicReference<LoadResult?>
    ) {
        val exception = error.get()
        if (exception != null) {
            handler?.onResult(null, exception)
            return
        }
        handler?.onResult(loadResult.get()?.messages, null)
    }

    /**
     * The older-side version of loadNext. _hasPrevious is computed from the raw page before
     * insertion, and there is no exact-page check. When the page came from the server without a
     * gap, it lowers oldestSyncedTs to the window's oldest message.
     */
    private fun loadPrevious(
        collection: BaseMessageCollection<T>,
        handler: BaseMessagesHandler?
    ) {
        val error = AtomicReference<SendbirdException?>()
        val loadResult = AtomicReference<LoadResult?>()
        try {
            collection.throwIfNotLive()
            if (!collection.getHasPrevious()) {
                loadResult.set(LoadResult())
                return
            }

            val oldestMessage = collection.cachedMessages.oldestMessage
            // True when the oldest window message is not older than the synced lower edge.
            // Example: oldest 1000 with oldestSyncedTs 900 gives true, and 800 gives false. An
            // empty window uses Long.MAX_VALUE and so gives true.
            val hasNoGap = oldestMessage?.createdAt ?: Long.MAX_VALUE >= collection.oldestSyncedTs.get()
            val ts = oldestMessage?.createdAt ?: collection.startingPoint

            Logger.dev(">> ${collection.className}::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

            val result = collection.repository.loadPrevious(ts)
            val fromCache = result.fromCache
            val count = collection.params.countExceptSameTsMessages(result.messages, ts)
            Logger.dev(">> ${collection.className}::loadPrevious(). params size: ${collection.params.previousResultSize}, count : $count")

            collection._hasPrevious = count >= collection.params.previousResultSize
            Logger.dev(">> ${collection.className}::loadPrevious(). fromCache: $fromCache, messages: ${result.messages.size}, messageCount: $count, hasPrevious: ${collection._hasPrevious}")

            val insertedList = collection.cachedMessages.insertAllIfNotExist(result.messages)
            val excluded =
                collection.excludeLocalUpdatedMessages(insertedList, result.upsertResults)
            loadResult.set(LoadResult(excluded, result.upsertResults.filterMapToSentMessages()))

            val errorCode = if (result.isCacheHit) CACHE_HIT else CACHE_MISS
            collection.appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_PREV, errorCode)
            if (!result.isCacheHit && result.isChunkExtended) {
                collection.appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_PREV, CACHE_FETCH)
            }
            if (collection.cachedMessages.size == 0) {
                return
            }

            Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
            if (!fromCache && hasNoGap) {
                collection.oldestSyncedTs.setIfSmaller(collection.cachedMessages.oldestMessage!!.createdAt)
            }
        } catch (e: Exception) {
            error.set(SendbirdException(e))
        } finally {
            runOnThreadOption(collection) {
                onLoadFinished(error, handler, loadResult)
            }
        }
    }

    /**
     * Delivers one upsert batch as separate added, updated and deleted callbacks, each without its
     * own data-set change. A single data-set change follows when anything changed. Before the
     * collection is live, only local sources pass, and only after initialization has started.
     */
    private fun notifyCacheUpsertResults(results: MessageCacheUpsertResults) {
        Logger.i(">> ${className}::notifyCacheUpsertResults(). live: ${isLive()}")
        if (_baseChannelMessageCollectionHandler == null) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(results.collectionEventSource)) {
                return
            }
            Logger.dev("init started. local source: ${results.collectionEventSource}")
        }

        Logger.dev(">> ${className}::notifyCacheUpsertResults(). context: ${results.collectionEventSource}, added: ${results.addedMessages.size}, updated: ${results.updatedMessages.size}, deleted: ${results.deletedMessages.size}")
        results.addedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesAdded(
                source = results.collectionEventSource,
                messages = it,
                notifyStatAfterWork = false
            )
        }

        results.updatedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesUpdated(
                source = results.collectionEventSource,
                messages = it,
                notifyStatAfterWork = false
            )
        }

        results.deletedMessages.takeIf { it.isNotEmpty() }?.let {
            notifyMessagesDeleted(
                source = results.collectionEventSource,
                messages = it,
                notifyStatAfterWork = false
            )
        }

        if(results.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataSetChangedExceptLocalSource(results.collectionEventSource)
            }
        }
    }

    internal fun notifyDataSetChanged(isCacheResult: Boolean) {}

    /**
     * Local send states skip the data-set change, so only server-driven changes trigger it.
     */
    private fun notifyDataSetChangedExceptLocalSource(source: CollectionEventSource) {
        if (isLocalSource(source)) {
            return
        }
        notifyDataSetChanged()
    }

    /**
     * Not delivered before the collection is live; the handler only learns of the gap and this
     * class fills nothing further for it.
     */
    internal fun notifyHugeGapDetected() {
        if (!isLive()) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onHugeGapDetected()
        }
    }

    /**
     * Gate for additions: empty lists and, before the collection is live, all non-local sources
     * are dropped. The payload filter is applied in place, and the call is routed by handler and
     * channel type. A handler whose type does not match the channel gets nothing.
     */
    internal fun notifyMessagesAdded(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyStatAfterWork: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            when (it) {
                is MessageCollectionHandler -> {
                    if (get_channel() is GroupChannel) {
                        // The context carries the sending status of the first message only, so
                        // callers keep batches to a single status.
                        it.onMessagesAdded(MessageContext(source, messages[0].sendingStatus), get_channel() as GroupChannel, messages)
                    }
                }
                is NotificationCollectionHandler -> {
                    if (get_channel() is FeedChannel) {
                        it.onMessagesAdded(NotificationContext(source), get_channel() as FeedChannel, messages)
                    }
                }
                else -> {}
            }
        }
        // Callers that batch several notifications pass false and trigger one data-set change
        // themselves.
        if(notifyStatAfterWork) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Same gate and routing as notifyMessagesAdded, but no payload filter is applied to deleted
     * messages.
     */
    private fun notifyMessagesDeleted(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyStatAfterWork: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            when (it) {
                is MessageCollectionHandler -> {
                    if (get_channel() is GroupChannel) {
                        it.onMessagesDeleted(MessageContext(source, messages[0].sendingStatus), get_channel() as GroupChannel, messages)
                    }
                }
                is NotificationCollectionHandler -> {
                    if (get_channel() is FeedChannel) {
                        it.onMessagesDeleted(NotificationContext(source), get_channel() as FeedChannel, messages)
                    }
                }
                else -> {}
            }
        }

        if(notifyStatAfterWork) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Runs on worker and checks the lifecycle again, because the collection may have been disposed
     * while the task was queued. Any exception is passed to the handler.
     */
    private fun removeAllFailedMessages(
        collection: BaseMessageCollection<T>,
        handler: CompletionHandler?
    ) {
        try {
            collection.throwIfNotInitializeStarted()
            collection.channelManager.channelCacheManager.deleteAllFailedMessages(collection._channel)
            runOnThreadOption(handler) { it.onResult(null) }
        } catch (e: Exception) {
            runOnThreadOption(handler) { it.onResult(SendbirdException(e)) }
        }
    }

    /**
     * Reports the messages that the cache actually deleted, which may be fewer than requested.
     */
    private fun removeFailedMessages(
        collection: BaseMessageCollection<T>,
        deleteTargetList: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?
    ) {
        try {
            collection.throwIfNotInitializeStarted()
            val deletedList = collection.channelManager.channelCacheManager
                .deleteFailedMessages(collection._channel, deleteTargetList)
            Logger.dev(">> ${collection.className}::removeFailedMessages(). deleted: ${deletedList.size}")
            runOnThreadOption(handler) { it.onResult(deletedList, null) }
        } catch (e: Exception) {
            runOnThreadOption(handler) { it.onResult(null, SendbirdException(e)) }
        }
    }

    /**
     * A Left result stores its token, upserts the updated messages, removes the deleted ids from
     * the window and then delivers all of it as one batch; a Right result is ignored.
     */
    private fun requestChangeLogs(result: Either<*, *>) {
        when (result) {
            is Either.Left -> {
                val value = result.value as MessageChangeLogsResult
                lastSyncedToken = value.token
                upsertMessagesToCache(
                    source = MESSAGE_CHANGELOG,
                    messages = value.updatedMessages
                ).also { upsertResults ->
                    upsertResults.addDeletedMessages(cachedMessages.removeAllByMessageId(value.deletedMessageIds))
                    notifyCacheUpsertResults(upsertResults)
                }
            }
            is Either.Right -> {
            }
        }
    }

    /**
     * Back-sync progress is reported to runBackSyncTask, which only records a stat when the chunk
     * grew.
     */
    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")

        channelManager.channelCacheManager.messageSyncManager.run(params) {
            runBackSyncTask(it)
        }
    }

    private fun runBackSyncTask(result: MessageSyncResult) {
        if (result.isChunkExtended) appendLocalCacheEventStat(LocalCacheEventMeasuredOn.BACK_SYNC, CACHE_FETCH)
    }

    /**
     * Runs after dispose on its own executor, and only when the local cache is on and
     * initialization had finished. If no chunk exists, it starts a loop sync from the window's
     * newest message. If the window reaches past the chunk, it extends the chunk up to that
     * timestamp. Example: chunk latestTs 5000 with the window's newest at 7000 extends the chunk
     * to 7000.
     */
    private fun runPostDisposeJobs(success: Boolean) {
        Logger.d(">> ${className}::runPostDisposeJobs($success)")
        if (context.useLocalCache && success) {
            Logger.d(
                "Message count: ${cachedMessages.size}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, " +
                        "latest message: ${cachedMessages.latestMessage?.summarizedToString()}"
            )
            // An empty window or an unresolvable channel leaves the chunk unchanged.
            val latestMessagesTs = cachedMessages.latestMessage?.createdAt ?: return
            val channel = channelFromCache() ?: return
            val chunk = channel.eitherGroupOrFeed { it.messageChunk }
            Logger.d("Previous chunk: $chunk. latest messages ts : $latestMessagesTs")
            if (chunk == null) {
                Logger.d("Didn't have chunk. create new chunk from $latestMessagesTs")
                runBackSync(
                    MessageSyncLoopParams(
                        channel = channel,
                        trigger = MessageSyncTrigger.DISPOSE,
                        startingTs = latestMessagesTs
                    )
                )
            } else if (latestMessagesTs > chunk.latestTs) {
                Logger.d("Extend chunk to $latestMessagesTs")
                runBackSync(
                    MessageSyncTargetTsParams(
                        channel = channel,
                        trigger = MessageSyncTrigger.DISPOSE,
                        anchorTs = -1L,
                        targetTs = latestMessagesTs
                    )
                )
            }
        }
    }

    /**
     * Accepts a message inside the window's time range, or outside it only on a side with no
     * further pages. Example: window 1000..2000 with hasNext false accepts 2500, but with hasNext
     * true rejects it, since it would sit past unloaded messages. An empty window uses the synced
     * edges as its bounds.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val messageCreatedAt = message.createdAt
        val oldestTs = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestTs = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        val shouldAdd = oldestTs <= messageCreatedAt &&
                messageCreatedAt <= latestTs ||
                messageCreatedAt <= oldestTs && !_hasPrevious ||
                messageCreatedAt >= latestTs && !_hasNext

        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${getCachedMessages().oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestTs/$latestTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    /**
     * Allows every state after CREATED except DISPOSED, so failed-message removal already works
     * during initialization.
     */
    @Throws(SendbirdException::class)
    private fun throwIfNotInitializeStarted() = with(collectionLifecycle) {
        when (this) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> { /** do nothing **/ }
        }
    }

    /**
     * Replaces [latestMessage] with [message], or with the newest message of the channel when [message] is null,
     * if it is newer. Returns true when [latestMessage] changed.
     */
    internal fun updateChannelLatestMessage(
        message: BaseMessage?
    ): Boolean {
        // Nothing changes after paging has ended on the newer side. Errors, such as a failed
        // fetch, return false without logging.
        if (!_hasNext) return false

        Logger.d("updateChannelLatestMessage(). message: ${message?.summarizedToString()}")

        try {
            // The fetch asks for exactly one message before Long.MAX_VALUE, excluding that point,
            // with a default payload filter on a clone of params, so the collection's own params
            // stay unchanged.
            val newMessage = message ?: messageManager.getMessagesBlocking(
                channel = _channel,
                startingPoint = Either.Right(Long.MAX_VALUE),
                params = params.clone().apply {
                    previousResultSize = 1
                    nextResultSize = 0
                    inclusive = false
                    messagePayloadFilter = MessagePayloadFilter()
                }
            ).first.firstOrNull()

            // Only a strictly newer message replaces the current one, and a missing one counts as
            // 0. Example: current 1000 is replaced by 1001 but not by 1000.
            if (newMessage != null && newMessage.createdAt > latestMessage?.createdAt ?: 0) {
                latestMessage = newMessage
                Logger.d("new latestMessage=$latestMessage")
                return true
            }
        } catch (e: Exception) {
            // do nothing. probably message not loaded.
        }

        Logger.d("latestMessage not changed; latestMessage=$latestMessage")
        return false
    }

    /**
     * Tries the list's last element first. If that replaced latestMessage, the server is asked for
     * the channel's newest message as well, so confirmHasNext compares against the true newest
     * rather than against the end of this page.
     */
    private fun updateChannelLatestMessages(messages: List<BaseMessage>) {
        val message = messages.lastOrNull() ?: return
        if (updateChannelLatestMessage(message)) updateChannelLatestMessage(null)
    }

    /**
     * Applies [parentMessage] to its cached child messages and returns the ones that changed.
     */
    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        // Matches children by parentMessageId within the window only. Children whose
        // applyParentMessage reports no change are left out.
        Logger.dev("${className}::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        val updateList = mutableListOf<BaseMessage>()
        val childMessages = cachedMessages.filter { it.parentMessageId == parentMessage.messageId }
        childMessages.forEach {
            if (it.applyParentMessage(parentMessage)) {
                updateList.add(it)
            }
        }
        return updateList
    }

    /**
     * Sorts incoming messages into add, update and delete through calculateUpdateAction and
     * applies them to the window. When replies and parent info are on, cached children of any
     * incoming parent are refreshed too. Returns the batch for notifyCacheUpsertResults.
     */
    private fun upsertMessagesToCache(
        source: CollectionEventSource,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")
        val messageIterator = messages.groupBy { message -> calculateUpdateAction(message) }

        val added = messageIterator[UpdateAction.ADD] ?: emptyList()
        val updated = messageIterator[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val deleted = messageIterator[UpdateAction.DELETE] ?: emptyList()

        // Updated children are appended to the updated list, so their callbacks arrive with the
        // parent's update.
        if(params.replyType != ReplyType.NONE && params.messagePayloadFilter.includeParentMessageInfo) {
            updated.addAll(
                messages.filter { message ->
                    message.hasChildMessages()
                }.flatMap {
                        updateParentMessageInChildMessages(it)
                    }
            )
        }

        // Adds, then updates, then removals; each call only touches messages whose presence
        // matches, so a message cannot be both added and updated here.
        cachedMessages.insertAllIfNotExist(added)
        cachedMessages.updateAllIfExist(updated)
        cachedMessages.removeAllIfExist(deleted)

        return MessageCacheUpsertResults(
            collectionEventSource = source,
            addedMessages = added,
            updatedMessages = updated,
            deletedMessages = deleted
        )
    }

    /**
     * Queued on worker behind any pending load, and skipped when the collection is not live.
     */
    fun checkChanges() {
        if (!isLive()) return
        worker.submitIfEnabled {
            checkChanges(this)
        }
    }

    /**
     * Runs under lifecycleLock. Whether initialization finished is read before super.cleanUp,
     * which may change the lifecycle. The handler is cleared, every executor is shut down and the
     * repository disposed, and both paging flags are forced false. Unless kill is set, the chunk
     * extension and access time run on a new executor that finishes its one task and then shuts
     * down.
     */
    override fun cleanUp(kill: Boolean) {
        synchronized(lifecycleLock) {
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> ${className}::cleanUp($kill). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(kill)

            stopTimeoutScheduler()
            set_baseChannelMessageCollectionHandler(null)
            getWorker().shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            getRepository().dispose()
            _hasNext = false
            _hasPrevious = false

            if (!kill) {
                val service = Executors.newSingleThreadExecutor()
                service.submitIfEnabled {
                    runPostDisposeJobs(hasBeenInitialized)
                    channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
                }
                service.shutdown()
            }
        }
    }

    /**
     * Replaces any pending scheduler and fires once after timeoutMs plus 1000 ms. Example: 30000
     * ms fires after 31000 ms. The scheduler clears its own reference before calling the handler.
     */
    internal fun createTimeoutScheduler(timeoutMs: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.dev("createTimeoutScheduler. timeout: $timeoutMs, previous: $timeoutScheduler")
        timeoutScheduler?.stop(interrupt = true)
        val scheduler = TimeoutScheduler("bmc-auh", timeoutMs + 1000) {
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }
        scheduler.once()
        timeoutScheduler = scheduler
    }

    override fun dispose() {
        Logger.i(">> ${className}::dispose()")
        cleanUp(false)
    }

    /**
     * Queues fillNextGapLoop on its own worker; fillNextGapLoop receives oldestTs first as its
     * starting cursor.
     */
    internal fun fillNextGap(fillHasMore: Boolean, oldestTs: Long, latestTs: Long) {
        Logger.dev(">> ${className}::fillNextGap(). hasMore: $fillHasMore, oldestTs=$oldestTs, latestTs=$latestTs")
        if (!fillNextGapWorker.isEnabled) return
        fillNextGapWorker.submitIfEnabled {
            fillNextGapLoop(oldestTs, fillHasMore, latestTs)
        }
    }

    /**
     * Read from the cache on each call, filtered by params and sorted by comparator; it works from
     * INITIALIZE_STARTED on, unlike getSucceededMessages.
     */
    fun getFailedMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return channelManager.channelCacheManager.loadFailedMessages(_channel)
            .filter { getParams().belongsTo(it) }
            .sortedWith(comparator)
    }

    /**
     * Before the cache phase has finished this returns false with a warning, whatever _hasNext
     * holds.
     */
    fun getHasNext(): Boolean {
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return false
        }

        return _hasNext
    }

    fun getHasPrevious(): Boolean {
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return false
        }
        return _hasPrevious
    }

    fun getPendingMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return channelManager.channelCacheManager.loadPendingMessages(_channel)
            .filter { getParams().belongsTo(it) }
            .sortedWith(comparator)
    }

    /**
     * Returns a copy of the window, so callers can keep it while the workers keep changing the
     * list.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    /**
     * Reported as an update with source LOCAL_MESSAGE_CANCELED, which passes the notify gate even
     * before the collection is live.
     */
    fun handleLocalMessageCancelled(
        canceledMessage: BaseMessage
    ) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) return
        notifyMessagesUpdated(LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    /**
     * Maps a local send transition to callbacks. A new pending message is reported as added. A
     * pending message that fails, or a failed message that is resent, is reported as updated. A
     * send that succeeded is inserted when the window reaches the newest end; otherwise its
     * pending copy is reported deleted. A translation updates the cached copy. Work uses a clone
     * of the upserted message and stops when that clone is null.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        val message = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(message.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${message.channelUrl}")
            return
        }
        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }

        if (!params.belongsTo(message)) {
            Logger.d("message(${message.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            PENDING_CREATED -> {
                when {
                    // A reply gets its parent attached on worker before it is reported, so it goes
                    // out later than a non-reply.
                    message.parentMessageId > 0L -> applyParentMessageAndNotify(message)
                    else -> {
                        notifyMessagesAdded(
                            source = LOCAL_MESSAGE_PENDING_CREATED,
                            messages = listOf(message)
                        )
                    }
                }
            }
            PENDING_TO_FAILED -> {
                // Without a deleted pending copy there is nothing on screen to change, so nothing
                // is reported.
                if (deletedMessage != null) { // pending -> failed
                    notifyMessagesUpdated(LOCAL_MESSAGE_FAILED, listOf(message))
                }
            }
            FAILED_TO_PENDING -> { // resend
                notifyMessagesUpdated(LOCAL_MESSAGE_RESEND_STARTED, listOf(message))
            }
            PENDING_TO_SUCCEEDED, FAILED_TO_SUCCEEDED -> {
                // The window already reaches the newest end, so the sent message joins it; the
                // synced upper edge grows only while event concatenation is on.
                if (!_hasNext) {
                    val insertedList = cachedMessages.insertAllIfNotExist(listOf(message))
                    if (insertedList.isNotEmpty()) {
                        if (concatEventMessageTs.get()) latestSyncedTs.setIfBigger(insertedList[0].createdAt)
                        notifyMessagesUpdated(EVENT_MESSAGE_SENT, insertedList)
                    }
                } else if (deletedMessage != null) {
                    worker.submitIfEnabled {
                        handleLocalMessageUpserted(this, message)
                    }
                    notifyMessagesDeleted(EVENT_MESSAGE_SENT, listOf(deletedMessage))
                }
            }
            MessageUpsertResult.UpsertType.TRANSLATED -> {
                if (cachedMessages.updateIfExist(message)) {
                    notifyMessagesUpdated(EVENT_MESSAGE_UPDATED, listOf(message))
                }
            }
            else -> {
                // do nothing.
            }
        }

        when (upsertResult.type) {
            PENDING_CREATED, PENDING_TO_SUCCEEDED -> refreshPendingLiveData()
            PENDING_TO_FAILED, FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }
            FAILED_TO_SUCCEEDED -> refreshFailedLiveData()
            else -> {}
        }
    }

    /**
     * Removes cached messages older than the channel's new offset and reports them as deleted with
     * source EVENT_CHANNEL_CHANGED. The notify gate drops an empty result.
     */
    fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        channel.eitherGroupOrFeed { updatedChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${updatedChannel.messageOffsetTimestamp}")
            val deletedMessages = getCachedMessages().removeAllBefore(updatedChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(
                source = EVENT_CHANNEL_CHANGED,
                messages = deletedMessages
            )
        }
    }

    fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) return
        onMessagesUpdated(EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    /**
     * Synchronized, so two calls cannot both pass the lifecycle check. Disposed or already started
     * collections report the error to both handler callbacks. Otherwise the lifecycle moves to
     * INITIALIZE_STARTED before the work is queued, so a second call fails at once.
     */
    @Synchronized
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?
    ) {
        Logger.dev(">> ${className}::init(), startingPoint=$startingPoint")
        if (isDisposed()) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
                it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
            }
            return
        }
        if (collectionLifecycle.initializeStarted()) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("$className is already initialized.", 800100))
                it.onApiResult(null, SendbirdException("$className is already initialized.", 800100))
            }
            return
        }
        this.messageCollectionInitPolicy = initPolicy
        collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED
        statCollector.append(
            LocalCacheStat(
                isLocalCacheEnabled = context.useLocalCache,
                collectionInterfaceStat = LocalCacheStat.CollectionInterfaceStat(
                    initPolicy = initPolicy,
                    isEnabled = true
                )
            )
        )
        worker.submitIfEnabled {
            initializeMessages(initPolicy, handler)
        }
    }

    /**
     * Skipped when the collection is not live or when the gap worker is not enabled.
     */
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.dev("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size}")
        if (!hugeGapDetectWorker.isEnabled || !isLive()) return
        hugeGapDetectWorker.submitIfEnabled {
            internalCheckHugeGapAndFillGap(this)
        }
    }

    fun isCurrentChannel(channelUrl: String): Boolean {
        return channelUrl == _channel.url
    }

    /**
     * Runs the load on worker only while a next page exists and the collection is live. Otherwise
     * it answers from the lifecycle: not yet initialized and disposed both give errors, and an
     * initialized collection with no next page gives an empty list.
     */
    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.dev(">> ${className}::loadNext(). hasNext: $_hasNext, isLive: ${isLive()}")
        if (!getHasNext() || !isLive()) {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED, CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    CollectionLifecycle.DISPOSED -> it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }
        worker.submitIfEnabled {
            loadNext(this, handler)
        }
    }

    /**
     * Same gating as loadNext, but for the older side.
     */
    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.dev(">> ${className}::loadPrevious(). hasPrevious: $_hasPrevious, isLive: ${isLive()}")
        if (!getHasPrevious() || !isLive()) {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED, CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    CollectionLifecycle.DISPOSED -> it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submitIfEnabled {
            loadPrevious(this, handler)
        }
    }

    /**
     * The channel is deleted from the cache even when the collection is not live; only the
     * callback waits for live state. A channel that is neither group nor feed is treated as not
     * public.
     */
    fun notifyChannelDeleted(
        source: CollectionEventSource,
        channelUrl: String
    ) {
        Logger.dev("source: $source")
        val isPublic = _channel.eitherGroupOrFeed {
            it.isPublic
        } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isPublic)

        if (!isLive()) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            when (it) {
                is MessageCollectionHandler -> it.onChannelDeleted(GroupChannelContext(source), channelUrl)
                is NotificationCollectionHandler -> it.onChannelDeleted(FeedChannelContext(source), channelUrl)
                else -> {}
            }
        }
    }

    /**
     * The handler receives the collection's own channel object, and only when its type matches the
     * handler.
     */
    fun notifyChannelUpdated(source: CollectionEventSource) {
        Logger.dev("source: $source")
        if (!isLive()) return
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            when (it) {
                is MessageCollectionHandler -> {
                    if (get_channel() is GroupChannel) {
                        it.onChannelUpdated(GroupChannelContext(source), get_channel() as GroupChannel)
                    }
                }
                is NotificationCollectionHandler -> {
                    if (get_channel() is FeedChannel) {
                        it.onChannelUpdated(FeedChannelContext(source), get_channel() as FeedChannel)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same gate and routing as notifyMessagesAdded, and the payload filter is applied before
     * delivery.
     */
    fun notifyMessagesUpdated(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyStatAfterWork: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            when (it) {
                is MessageCollectionHandler -> {
                    if (get_channel() is GroupChannel) {
                        it.onMessagesUpdated(MessageContext(source, messages[0].sendingStatus), get_channel() as GroupChannel, messages)
                    }
                }
                is NotificationCollectionHandler -> {
                    if (get_channel() is FeedChannel) {
                        it.onMessagesUpdated(NotificationContext(source), get_channel() as FeedChannel, messages)
                    }
                }
                else -> {}
            }
        }
        if(notifyStatAfterWork) notifyDataSetChangedExceptLocalSource(source)
    }

    /**
     * A new session checks for changelogs and gaps, which in turn sets concatEventMessageTs again
     * once the gaps are filled.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        checkChanges()
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
        // Until the gaps are refilled, event messages must not extend latestSyncedTs, since
        // messages may have been missed while the connection was down.
        concatEventMessageTs.set(false)
    }

    override fun onChannelDeleted(source: CollectionEventSource, channel: BaseChannel) {
        onChannelDeleted(source, channel.url, channel.channelType)
    }

    override fun onChannelUpdated(source: CollectionEventSource, channel: BaseChannel) {
        Logger.d(">> ${className}::onChannelUpdated() source=$source")
        if (isCurrentChannel(channel.url)) notifyChannelUpdated(source)
    }

    override fun onChannelsUpdated(source: CollectionEventSource, channels: List<BaseChannel>) {
        Logger.d(">> ${className}::onChannelsUpdated() source=$source")
        // A single notification is sent no matter how many of the updated channels match this one.
        if (channels.firstOrNull { isCurrentChannel(it.url) } != null) notifyChannelUpdated(source)
    }

    /**
     * A mute with remaining time schedules an unmute check; anything else cancels any pending
     * check.
     */
    override fun onCurrentUserMuteChanged(info: RestrictionInfo?) {
        Logger.dev("onCurrentUserMuteChanged. restrictionInfo: $info")
        if (info != null && info.remainingDuration > 0L) {
            createTimeoutScheduler(info.remainingDuration) {
                checkMutedInfo(MutedState.UNMUTED)
            }
        } else {
            stopTimeoutScheduler()
        }
    }

    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    override fun onMessageAdded(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(">> ${className}::onMessageAdded(${source}, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        if (!isCurrentChannel(channel.url)) return
        // When the window reaches the newest end, the message is upserted and reported, and the
        // first added message raises latestSyncedTs while concatenation is on. Otherwise only
        // latestMessage is updated on worker, so confirmHasNext can see it.
        if (!_hasNext) {
            val notifyingMessages = upsertMessagesToCache(source, listOf(message))

            if (notifyingMessages.addedMessages.isNotEmpty() && concatEventMessageTs.get()) {
                latestSyncedTs.setIfBigger(notifyingMessages.addedMessages[0].createdAt)
            }

            notifyCacheUpsertResults(notifyingMessages)
        } else {
            worker.submitIfEnabled { updateChannelLatestMessage(message) }
        }
    }

    override fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, msgId: Long) {
        Logger.d(">> ${className}::onMessageDeleted($source, ${channel.url}, $msgId). currentChannel: ${_channel.url}")
        // Only a message present in the window is reported deleted.
        if (!isCurrentChannel(channel.url)) return
        (cachedMessages.removeByMessageId(msgId))?.also { cachedMessage -> notifyMessagesDeleted(source, listOf(cachedMessage)) }
    }

    /**
     * Every updated message goes through calculateUpdateAction, so an update can also add a
     * message to the window or remove it.
     */
    override fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {
        Logger.d(">> ${className}::onMessageUpdated($source, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return
        upsertMessagesToCache(source, messages).also { upsertResults ->
            notifyCacheUpsertResults(upsertResults)
        }
    }

    /**
     * The lifecycle is checked before queuing so that errors reach the handler at once, and
     * checked again on worker.
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.dev(">> ${className}::removeAllFailedMessages(). lifecycle: ${collectionLifecycle}")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(e) }
            return
        }
        worker.submitIfEnabled {
            removeAllFailedMessages(this, handler)
        }
    }

    fun removeFailedMessages(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?
    ) {
        Logger.dev(">> ${className}::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: ${collectionLifecycle}")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) { it.onResult(null, e) }
            return
        }
        worker.submitIfEnabled {
            removeFailedMessages(this, failedMessages, handler)
        }
    }

    /**
     * Requests changelogs only while the collection is live. The token source starts from the
     * stored token. When no token is stored it uses the oldest cached message's time, or
     * context.changelogBaseTs when the window is empty. Results arrive through
     * requestChangeLogs(result).
     */
    open fun requestChangeLogs() {
        Logger.dev(">> ${className}::requestChangeLogs()")
        if (!isLive()) return
        repository.requestMessageChangeLogs(
            object : TokenDataSource {
                override fun getDefaultTimestamp() = run {
                    getCachedMessages().oldestMessage?.let { oldestMessage ->
                        Logger.dev("oldestMessage=${oldestMessage.messageId}, ts=${oldestMessage.createdAt}")
                        oldestMessage.createdAt
                    }
                            ?: context.changelogBaseTs.also {
                                // cachedMessages is empty
                                Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                            }
                }
                override fun getToken() = getLastSyncedToken()
                override fun invalidateToken() = run {
                    setLastSyncedToken(null)
                }
            },
            handler = { requestChangeLogs(it) }
        )
    }

    internal fun stopTimeoutScheduler() {
        Logger.dev("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(interrupt = true)
        timeoutScheduler = null
    }

    internal fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    /**
     * Stops any pending unmute check before reporting, since the channel is gone.
     */
    override fun onChannelDeleted(
        source: CollectionEventSource,
        channelUrl: String,
        channelType: ChannelType
    ) {
        Logger.d(">> ${className}::onChannelDeleted() source=$source")
        if (isCurrentChannel(channelUrl)) run {
            stopTimeoutScheduler()
            notifyChannelDeleted(source, channelUrl)
        }
    }

    private fun refreshFailedLiveData() {}

    private fun refreshPendingLiveData() {}

    /**
     * Returns the live list itself, not a copy, so changes made through it are seen by every
     * worker.
     */
    internal fun getCachedMessages(): SortedMessageList = cachedMessages

    fun getComparator(): Comparator<BaseMessage> = comparator

    internal fun getInternalGroupChannelHandler(): InternalGroupChannelHandler = internalGroupChannelHandler

    internal fun getLastSyncedToken(): String? = lastSyncedToken

    internal fun getParams(): MessageListParams = params

    internal fun getRepository(): MessageRepository = repository

    fun getStartingPoint(): Long = startingPoint

    internal fun getTimeoutScheduler(): TimeoutScheduler? = timeoutScheduler

    internal fun getWorker(): CancelableExecutorService = worker

    internal fun get_baseChannelMessageCollectionHandler(): BaseMessageCollectionHandler<*, *, *>? =
        _baseChannelMessageCollectionHandler

    internal fun get_channel(): T = _channel

    /**
     * Implemented by each subclass. The callback receives either the refreshed channel or an
     * error, and refreshChannel relies on that.
     */
    abstract fun refreshChannelByApi(handler: (baseChannel: BaseChannel?, e: SendbirdException?) -> Unit)

    internal fun setLastSyncedToken(lastSyncedToken: String?) {
        this.lastSyncedToken = lastSyncedToken
    }

    internal fun set_baseChannelMessageCollectionHandler(
        handler: BaseMessageCollectionHandler<T, *, *>?
    ) {
        this._baseChannelMessageCollectionHandler = handler
    }

    /**
     * On error code 400108 or 400201 the channel is treated as deleted; other errors are only
     * logged. On success, an update is reported when eitherGroupOrFeed applies to the returned
     * channel.
     */
    internal fun refreshChannel(source: CollectionEventSource) {
        Logger.d("refreshChannel. $source")
        refreshChannelByApi { channel, e ->
            if (e != null) {
                Logger.dev(">> ${className}::refreshChannel(). e: ${e.code}")
                if(e.code == 400108 || e.code == 400201) {
                    notifyChannelDeleted(source, _channel.url)
                }
            } else if (channel != null) {
                channel.eitherGroupOrFeed {
                    notifyChannelUpdated(source)
                }
            }
        }
    }
}
