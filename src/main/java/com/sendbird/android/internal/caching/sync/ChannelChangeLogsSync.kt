/*
 * Pages through the current user's group channel change logs on the back-sync client and passes
 * each page to the run loop handler. run starts from the token or timestamp given by the token
 * data source, then follows each response's token while hasMore holds and shouldContinueLoading
 * allows. The lifecycle ends as DONE when all pages were read, or DISPOSED when the loop stopped
 * early or failed. checkValid rejects a source with neither a token nor a positive default
 * timestamp using code 400111, the same code that makes run fetch a fresh token and retry.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.GroupChannelChangeLogsParams

/**
 * Helper class to get ChannelChange logs.
 */
internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {
    /**
     * Copied onto every change log request before it is sent.
     */
    internal var isPaidCall: Boolean = true

    private var retryCount = 0
    override val tag: String
        get() = ChannelChangeLogsSync::class.simpleName ?: ""

    /**
     * A failed response is rethrown as its own exception, so run's catch block sees the original
     * error code.
     */
    private fun getMyGroupChannelChangeLogsBlocking(token: Either<String, Long>): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($token)")

        val request = MyGroupChannelChangeLogRequest(
            token = token,
            params = params,
            currentUser = SendbirdChat.getCurrentUser(),
            type = OkHttpType.BACK_SYNC
        )
        request.isPaidCall = isPaidCall

        return when (val response = requestOrThrow(request)) {
            is Response.Success -> ChannelChangeLogsResult.newInstance(channelManager, response.value)
            is Response.Failure -> throw response.e
        }
    }

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")

        val token = tokenDataSource.token
        // A null default timestamp counts as -1: no token plus a null or zero timestamp fails,
        // while no token plus a timestamp of 1 passes.
        if (token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1L) <= 0) {
            Logger.dev("token is null or empty ($token) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException(
                "Invalid token and ts",
                400111
            )
        }
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<ChannelChangeLogsResult>?) {
        // Reset at the start of each run, so the retry limit applies per run; @Synchronized keeps
        // runs on one instance from overlapping.
        retryCount = 0
        var hasMore = true
        Logger.dev(">> ChannelChangeLogsSync::run()")
        changeLifecycle(SyncLifeCycle.RUNNING)
        // If the source gives neither token nor timestamp, run returns before the try, leaving the
        // lifecycle at RUNNING and never calling the handler.
        var tokenOrTs: Either<String, Long> = tokenDataSource.getTokenOrTs()
            ?: return
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                try {
                    val res = getMyGroupChannelChangeLogsBlocking(tokenOrTs)
                    // A null or empty next token ends paging even when the server reports more,
                    // since there is nothing to continue from.
                    if (res.token.isNullOrEmpty()) {
                        Logger.devt(
                            PredefinedTag.CHANNEL_SYNC,
                            "token is [${res.token}]. turning off hasMore (actual ${res.hasMore})."
                        )
                        hasMore = false
                    } else {
                        // Every page after the first continues by token, never by timestamp.
                        tokenOrTs = Either.Left(res.token)
                        hasMore = res.hasMore
                    }
                    handler?.onNext(res)
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error with token: $e")

                    // An invalid token is retried with a fresh token a limited number of times.
                    if (e is SendbirdException && e.code == 400111) {
                        tokenDataSource.invalidateToken()
                        // When no fresh token or timestamp is available, the original 400111 error
                        // is rethrown.
                        tokenOrTs = tokenDataSource.getTokenOrTs() ?: throw e
                        retryCount++
                        if (retryCount >= 3) {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                        continue
                    }

                    // Any other failure ends the run, wrapped in a new SendbirdException.
                    throw SendbirdException(e)
                }
            }
        } finally {
            // hasMore is still true when an exception escaped or shouldContinueLoading stopped the
            // loop, so only a fully read sequence is marked DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }

        Logger.dev("retryCount: $retryCount")
    }

    override fun toString() = "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
}
