/*
 * Sends file messages one channel at a time, in enqueue order, and only once each queued item has
 * a command attached. enqueue adds an item to the channel's queue and calls
 * sendFileMessageWithOrder. That method takes the head item if it has a command, marks the channel
 * busy and passes the item to sendFileMessage. sendFileMessage sends the command through the
 * channel manager's request queue, with an optional blocking API fallback, then builds a file
 * message from the reply and updates the cached user, member and channel. Its callback runs the
 * item's handler, clears the busy flag and starts the next send.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
) {
    /**
     * One pending send. While command is null and the item is at the head of the queue, every
     * later item of that channel waits behind it. handler receives either the sent message or the
     * error, plus whether the fallback API produced the result.
     */
    data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (result: Either<BaseFileMessage, SendbirdException>, fromFallbackApi: Boolean) -> Unit
    ) {
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }

    /**
     * Per-channel FIFO of items waiting to be sent; each queue is also the lock used when adding,
     * removing and peeking.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> = ConcurrentHashMap()
    /**
     * True while a send for that channel is in flight, so a second sendFileMessageWithOrder call
     * returns instead of sending out of order.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (
            result: Either<BaseFileMessage, SendbirdException>,
            fromFallbackApi: Boolean
        ) -> Unit
    ) {
        // The fallback is built only when the item asks for it; it turns the command into a send
        // request for the current user and runs it synchronously.
        val fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.pendingMessage.isOpenChannel
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(command.toSendFileMessageRequest(isOpenChannel, context.currentUser))
            }
        } else {
            null
        }
        // Assigned on every call, so a command sent without useFallbackApi loses any fallback set
        // earlier.
        command.fallbackApiHandler = fallbackApiHandler

        channelManager.requestQueue.send(true, command, object : ResponseHandler<ReceiveSBCommand> {
            override fun onResult(result: Response<ReceiveSBCommand>) {
                when (result) {
                    is Response.Success -> {
                        val received = result.value
                        // Any other reply type is reported as a malformed-data failure, always
                        // with fromFallbackApi false, because the reply's own flag is not read on
                        // this path.
                        if (received !is ReceivedNewMessageCommand) {
                            val e = SendbirdMalformedDataException(
                                "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}"
                            )
                            Logger.w(e.message)
                            val response = Response.Failure(e)
                            Logger.dev("send command result: $response, fromFallbackApi: false")
                            onFinished(Either.Right(response.e), false)
                            return
                        }
                        try {
                            Logger.dev(
                                "handleNewMessageSent(command: $received, channel: ${channel.summarizedToString()})"
                            )
                            val message = MessageFactory.createMessage(channelManager.context, channelManager, received)
                            // A reply that does not build a file message throws here and is
                            // reported as a failure by the catch below.
                            if (message !is BaseFileMessage) {
                                val e = SendbirdMalformedDataException(
                                    "Failed to create BaseMessage in handleNewMessageResponse() with command [${received.payload}]"
                                )
                                Logger.w(e.message)
                                throw e
                            }
                            val currentUser = channelManager.context.currentUser
                            // When the sender is the current user, the cached current user takes
                            // on the sender's properties from the reply.
                            if (BaseMessage.belongsTo(message, currentUser)) {
                                val sender = message._sender
                                if (sender != null && currentUser != null) {
                                    currentUser.updateProperties(sender)
                                }
                            }
                            // Only group and feed channels go through the member, last-message and
                            // cache updates and the broadcast below; other channel types skip
                            // them.
                            if (channel is GroupChannel || channel is FeedChannel) {
                                val updated = channel.eitherGroupOrFeed { groupChannel ->
                                    val sender = message._sender
                                    val member = groupChannel.getMember(sender?.userId)
                                    if (sender != null && member != null) {
                                        member.updateProperties(sender)
                                    }
                                    // The channel is re-upserted only when the new message became
                                    // its last message by creation time, while the message itself
                                    // is always upserted.
                                    val lastMessageUpdated = groupChannel.setLastMessageByCreatedAt(message)
                                    if (lastMessageUpdated) {
                                        channelManager.channelCacheManager.upsertChannel(channel)
                                    }
                                    channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                    lastMessageUpdated
                                }
                                // Compared with true because the eitherGroupOrFeed result may be
                                // null; onChannelChanged fires only when the last message changed.
                                if (updated == true) {
                                    channelManager.broadcast {
                                        onChannelChanged(channel)
                                    }
                                }
                            }

                            val response = Response.Success(message)
                            val fromFallbackApi = result.value.fromFallbackApi
                            Logger.dev("send command result: $response, fromFallbackApi: $fromFallbackApi")
                            // The status is set before the handler runs, so the handler receives a
                            // message already marked as succeeded.
                            response.value.sendingStatus = SendingStatus.SUCCEEDED
                            onFinished(Either.Left(response.value), fromFallbackApi)
                        } catch (e: SendbirdException) {
                            val response = Response.Failure(e)
                            val fromFallbackApi = result.value.fromFallbackApi
                            Logger.dev("send command result: $response, fromFallbackApi: $fromFallbackApi")
                            onFinished(Either.Right(response.e), fromFallbackApi)
                        }
                    }
                    is Response.Failure -> {
                        val fromFallbackApi = result.fromFallbackApi
                        Logger.dev("send command result: $result, fromFallbackApi: $fromFallbackApi")
                        onFinished(Either.Right(result.e), fromFallbackApi)
                    }
                }
            }
        })
    }

    /**
     * Runs on the fallback path. get() blocks the calling thread until the request finishes, any
     * exception from waiting is wrapped in SendbirdException, and a failure response rethrows its
     * own error. A success body is wrapped as a received command flagged as coming from the
     * fallback API, and sendFileMessage reads that flag as fromFallbackApi.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val response = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }
        return when (response) {
            is Response.Success -> ReceivedFileMessageCommand(response.value.toString(), true)
            is Response.Failure -> throw response.e
        }
    }

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // Creates the channel's queue on first use. The send attempt after adding does nothing if
        // the channel is already sending or its head item has no command yet.
        val messageList = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(messageList) {
            messageList.add(item)
        }
        this.sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        // Removing an item leaves the busy flag untouched; a channel without a queue is ignored.
        val messageList = sendingFileMessagesMap[channel]
        if (messageList != null) {
            synchronized(messageList) {
                messageList.remove(item)
            }
        }
    }

    // Sends the queued file messages of a channel one at a time, in the order they were enqueued.
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // @Synchronized and this flag together keep at most one send per channel in flight. The
        // flag is cleared only by the completion callback or when the head item is not ready.
        if (isSendingFileMessageMap[channel] == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        isSendingFileMessageMap[channel] = true
        val queue = sendingFileMessagesMap[channel]
        if (queue == null) {
            Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }
        // Example: for a queue of [A without command, B with command], nothing is sent and the
        // flag is cleared. B then waits until A gets a command and this method is called again.
        val item = synchronized(queue) {
            val peeked = queue.peek()
            Logger.dev(
                "sendFileMessageWithOrder: peeked: $peeked, ${
                    peeked?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }
                }"
            )
            if (peeked?.command != null) {
                queue.remove(peeked)
                return@synchronized peeked
            }
            Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
            isSendingFileMessageMap[channel] = false
            // This return leaves sendFileMessageWithOrder itself, not just the synchronized block.
            return
        }

        val command = item.command
        if (command == null) {
            return
        }

        // The callback runs the item's handler first, then frees the channel and recurses to send
        // the next ready item. Because JVM monitors are reentrant, this also works when the
        // callback runs on the same thread.
        sendFileMessage(channel, command, item) { result, fromApi ->
            Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")
            item.handler(result, fromApi)
            isSendingFileMessageMap[channel] = false
            sendFileMessageWithOrder(channel)
        }
    }
}
