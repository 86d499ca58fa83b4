// Stand-in for the chat SDK's callback interfaces (com.sendbird.android.handler; the SDK is served by no
// registry). The replacement calls them on the main thread.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.BaseChannelContext
import com.sendbird.android.collection.BaseMessageContext
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.poll.Poll
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

fun interface RemoveFailedMessagesHandler {
    fun onResult(requestIds: List<String>?, e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelsCallbackHandler {
    fun onResult(list: List<GroupChannel>?, e: SendbirdException?)
}

fun interface FeedChannelsCallbackHandler {
    fun onResult(list: List<FeedChannel>?, e: SendbirdException?)
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface DisconnectHandler {
    fun onDisconnected()
}

fun interface PushTokenWithStatusHandler {
    fun onRegistered(status: PushTokenRegistrationStatus?, e: SendbirdException?)
}

fun interface MembersChangeLogsHandler {
    fun onResult(result: MembersChangeLogsResult?, e: SendbirdException?)
}

fun interface PollHandler {
    fun onResult(poll: Poll?, e: SendbirdException?)
}

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

interface PushRequestCompleteHandler {
    fun onComplete(isSuccessful: Boolean, token: String?)
    fun onError(e: SendbirdException)
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted() {}
    fun onReconnectSucceeded() {}
    fun onReconnectFailed() {}
}

/** Asks the app for a new session token. */
interface SessionTokenRequester {
    fun onSuccess(accessToken: String?)
    fun onFail()
}

interface SessionHandler {
    fun onSessionTokenRequired(sessionTokenRequester: SessionTokenRequester)
    fun onSessionClosed()
    fun onSessionRefreshed() {}
    fun onSessionError(e: SendbirdException) {}
}

interface MessageCollectionInitHandler {
    fun onCacheResult(cacheResult: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(apiResult: List<BaseMessage>?, e: SendbirdException?)
}

/** Events of a message collection; the type parameters narrow the channel and the contexts. */
interface BaseMessageCollectionHandler<in T : BaseChannel, in M : BaseMessageContext, in C : BaseChannelContext> {
    fun onMessagesAdded(context: M, channel: T, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: M, channel: T, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: M, channel: T, messages: List<BaseMessage>)
    fun onChannelUpdated(context: C, channel: T)
    fun onChannelDeleted(context: C, channelUrl: String)
    fun onHugeGapDetected()
}

/**
 * In the SDK, MessageCollectionHandler's callbacks take MessageContext, GroupChannel and
 * GroupChannelContext. This stub types them as BaseMessageContext, BaseChannel and
 * BaseChannelContext, so an implementation must declare these wider parameter types to override
 * them.
 */
interface MessageCollectionHandler : BaseMessageCollectionHandler<BaseChannel, BaseMessageContext, BaseChannelContext>

interface NotificationCollectionHandler : BaseMessageCollectionHandler<FeedChannel, NotificationContext, FeedChannelContext>

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

fun interface UserHandler {
    fun onResult(user: User?, e: SendbirdException?)
}
