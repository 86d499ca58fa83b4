// Stand-in for the chat SDK's SendbirdChatMain (com.sendbird.android.internal.main; the SDK is served by no
// registry): one initialised SDK, holding its connection, channels, users, polls and stats. Built by the
// SDK's SendbirdChatMainProvider.
package com.sendbird.android.internal.main

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.di.ApiClientProvider
import com.sendbird.android.internal.di.DBProvider
import com.sendbird.android.internal.di.RequestQueueProvider
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.commands.CommandRouter
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.session.SessionManagerImpl
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.toBaseStat
import com.sendbird.android.internal.user.CurrentUserManager

internal class SendbirdChatMain(
    val applicationId: String,
    val applicationStateHandler: ApplicationStateHandler,
    val networkReceiver: NetworkReceiver,
    val connectionHandlerBroadcaster: Broadcaster<ConnectionHandler>,
    val context: SendbirdContext,
    val eventDispatcher: EventDispatcher,
    val webSocketClient: WebSocketClient,
    val currentUserManager: CurrentUserManager,
    val commandRouter: CommandRouter,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    dbProvider: DBProvider,
) {
    val statCollector = StatCollector(context.applicationContext)
    val sessionManager = SessionManagerImpl(context.applicationContext)
    val db: DB = dbProvider.provide(context.initParams)
    val channelManager = ChannelManager(context, currentUserManager)
    val pollManager = PollManager(context, channelManager)
    val connectionManager = ConnectionStateManager(context, currentUserManager, sessionManager, webSocketClient)

    init {
        eventDispatcher.subscribe(sessionManager)
        val queue = requestQueueProvider.provide(context, commandRouter, sessionManager)
        // The API client is given a local address built from the application id instead of the
        // chat service's own server host, which the SDK reaches over the network, and it is set
        // only when the provided queue is a RequestQueueImpl.
        if (queue is RequestQueueImpl) queue.apiClient = apiClientProvider.provide(context, "local://$applicationId", statCollector)
        context.requestQueue = queue
    }

    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) = connectionManager.connect(userId, accessToken, handler)

    fun disconnect(handler: DisconnectHandler?) = connectionManager.disconnect(handler)

    /** Keeps a stat of an external type; returns false for other types or an incomplete record. */
    fun appendStat(type: String, data: Map<String, Any?>): Boolean {
        val statType = StatType.from(type) ?: return false
        @Suppress("UNCHECKED_CAST")
        val stat = (data.filterValues { it != null } as Map<String, Any>).toBaseStat(statType) ?: return false
        statCollector.append(stat)
        return true
    }
}
