/*
 * Pages through a channel's message change logs, starting from a stored token or a default
 * timestamp. Each page is written to the channel cache: updated messages are upserted, and deleted
 * ones are removed when the channel supports message caching. run() fetches one page at a time,
 * continues from the token each page returns, and passes every page to the optional handler after
 * the cache writes. An error with code 400111 invalidates the token and retries with the next
 * value from the data source. The lifecycle is RUNNING during the loop and ends as DONE or
 * DISPOSED.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter

internal class MessageChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val params: MessageChangeLogsParams,
    private val tokenDataSource: TokenDataSource,
) : BaseSync<MessageChangeLogsResult>(
    context, channelManager
) {
    override val tag: String
        get() = MessageChangeLogsSync::class.simpleName ?: ""

    /**
     * Counts 400111 failures across all pages of one run; it is reset when run starts but not
     * after a successful page.
     */
    private var retryCount = 0

    /**
     * Fetches one page and blocks until it arrives; a failure response is rethrown. On success the
     * cache is updated before the result is returned, so callers only see pages already written to
     * the cache.
     */
    private fun getMessageChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType,
    ) = requestOrThrow(
        MessageChangeLogRequest(
            isOpenChannel = channel.isOpenChannel,
            channelUrl = channel.url,
            token = tokenOrTimestamp,
            messagePayloadFilter = messagePayloadFilter,
            replyType = replyType,
            okHttpType = OkHttpType.BACK_SYNC
        )
    ).let { response ->
        when (response) {
            is Response.Success -> MessageChangeLogsResult.newInstance(
                context, channelManager, channel, response.value
            ).also { result ->
                channelManager.channelCacheManager.upsertMessagesAndNotify(channel, result.updatedMessages)
                if (channel.isMessageCacheSupported) {
                    channelManager.channelCacheManager.deleteMessagesByIds(channel.url, result.deletedMessageIds)
                }
            }

            is Response.Failure -> throw response.e
        }
    }

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> MessageChangeLogsSync::checkValid()")
        // Rejects a missing token unless a positive default timestamp exists, and a null timestamp
        // counts as -1. Example: token "" with timestamp 0 fails, while token null with timestamp
        // 5 passes. The code 400111 is the same one run() treats as an invalid token.
        if (tokenDataSource.token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1) <= 0) {
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException(message = "Invalid token and ts", code = 400111)
        }
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(
        handler: RunLoopHandler<MessageChangeLogsResult>?,
    ) {
        retryCount = 0

        Logger.dev(">> MessageChangeLogsSync::run() $this")
        changeLifecycle(SyncLifeCycle.RUNNING)

        // With neither a token nor a timestamp available, run returns without making a request or
        // calling the handler.
        var tokenOrTimestamp = tokenDataSource.getTokenOrTs() ?: return
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")

                if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
                    SendbirdInvalidArgumentsException("ts should not be a negative value.").apply {
                        Logger.w(message)
                        throw this
                    }
                }

                val result = try {
                    getMessageChangeLogsBlocking(
                        channel = channel,
                        tokenOrTimestamp = tokenOrTimestamp,
                        messagePayloadFilter = params.messagePayloadFilter,
                        replyType = params.replyType,
                    )
                } catch (e: Exception) {
                    Logger.dev("message changelog api error: $e")
                    // invalid token: drop it and retry with a fresh token or timestamp
                    if ((e as? SendbirdException)?.code == 400111) {
                        tokenDataSource.invalidateToken()
                        // If the data source has nothing left after invalidation, the original
                        // error is rethrown.
                        tokenOrTimestamp = tokenDataSource.getTokenOrTs() ?: throw e
                        // The pre-increment makes the third 400111 error throw: counts 1 and 2
                        // retry, and count 3 stops.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                        continue
                    }
                    // Every other failure, including SendbirdExceptions with other codes, leaves
                    // wrapped in a new SendbirdException.
                    throw SendbirdException(e)
                }

                tokenOrTimestamp = Either.Left(result.token)
                // An empty token ends paging even when the server reports more, because the next
                // request would carry that empty token.
                hasMore = if (result.token.isEmpty()) {
                    Logger.dev("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                    false
                } else {
                    result.hasMore
                }
                handler?.onNext(result)
            }
        } finally {
            // hasMore is still true when the loop stopped early through shouldContinueLoading() or
            // an exception, which gives DISPOSED; reaching the last page gives DONE.
            when {
                hasMore -> changeLifecycle(SyncLifeCycle.DISPOSED)
                else -> changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.url}, params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
