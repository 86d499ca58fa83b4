/*
 * Pages through a channel's poll change logs, starting from a stored token or a default timestamp.
 * Each page's updated polls are written into that channel's cached messages before the page goes
 * to the optional handler. run() follows the token each page returns. When an error carries code
 * 400111, it invalidates the token and retries. When the loop ends, it sets the lifecycle to DONE
 * or DISPOSED.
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
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response

internal class PollChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val tokenDataSource: TokenDataSource
) : BaseSync<PollChangeLogsResult>(
    context, channelManager
) {

    override val tag: String
        get() = PollChangeLogsSync::class.simpleName ?: ""

    private var retryCount = 0

    /**
     * Fetches one page and blocks until it arrives; a failure response is rethrown. On success the
     * polls are applied to the cache before the result is returned.
     */
    private fun getPollChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>
    ) = requestOrThrow(
        PollChangeLogsRequest(
            channel.isOpenChannel,
            channel.url,
            tokenOrTimestamp
        )
    ).let { response ->
        when (response) {
            is Response.Success -> PollChangeLogsResult(context, response.value).also { result ->
                channelManager.channelCacheManager.updateMessagesWithPolls(
                    channel.url,
                    result.updatedPolls
                )
            }

            is Response.Failure -> throw response.e
        }
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(
        handler: RunLoopHandler<PollChangeLogsResult>?
    ) {
        retryCount = 0
        Logger.dev(">> PollChangeLogsSync::run()")
        // Unlike the message change log check, a timestamp of zero is accepted here. Only a
        // missing token with a null or negative timestamp ends the run as DONE without any
        // request.
        if (tokenDataSource.token.isNullOrEmpty() &&
            (tokenDataSource.defaultTimestamp ?: -1) < 0
        ) {
            Logger.dev("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.defaultTimestamp}).")
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }
        changeLifecycle(SyncLifeCycle.RUNNING)

        // If the data source yields neither value, run returns without making a request.
        var tokenOrTimestamp = tokenDataSource.getTokenOrTs() ?: return

        var hasMore = true
        try {
            // shouldContinueLoading() is checked before every request, including retries after an
            // invalid token.
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")

                if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
                    SendbirdInvalidArgumentsException("ts should not be a negative value.").apply {
                        Logger.w(message)
                        throw this
                    }
                }

                val result = try {
                    getPollChangeLogsBlocking(
                        channel = channel,
                        tokenOrTimestamp = tokenOrTimestamp
                    )
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error: $e")
                    // invalid token: drop it and retry with a fresh token or timestamp
                    if ((e as? SendbirdException)?.code == 400111) {
                        tokenDataSource.invalidateToken()
                        tokenOrTimestamp = tokenDataSource.getTokenOrTs() ?: throw e
                        // Retries share one counter for the whole run, so the third 400111 error
                        // is thrown, whichever pages the errors came on.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                        continue
                    }
                    // Any other failure is rethrown wrapped in a new SendbirdException.
                    throw SendbirdException(e)
                }

                // After the first page only tokens are sent. An empty returned token stops paging
                // regardless of result.hasMore.
                tokenOrTimestamp = Either.Left(result.token)
                hasMore = if (result.token.isEmpty()) {
                    Logger.dev("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                    false
                } else {
                    result.hasMore
                }
                handler?.onNext(result)
            }
        } finally {
            // An exception or an early stop leaves hasMore true, so the run ends as DISPOSED
            // rather than DONE.
            when {
                hasMore -> changeLifecycle(SyncLifeCycle.DISPOSED)
                else -> changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
