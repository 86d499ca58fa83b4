/*
 * Builds a SendbirdChatMain and its collaborators from InitParams, taking four providers as
 * constructor arguments that default to the package-level default providers. Construction runs in
 * a fixed order: a concurrent connection-handler broadcaster, then the SendbirdContext, then one
 * EventDispatcher shared by the command factory and the current-user manager. The web socket
 * client is created at once. The request-queue, API-client and DB providers are passed into
 * SendbirdChatMain without being invoked here. Equality compares the providers.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

internal class SendbirdChatMainProvider(
    internal val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    internal val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    internal val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
    internal val dbProvider: DBProvider = defaultDbProvider
) {
    internal fun provideSendbirdChatMain(
        initParams: InitParams,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver
    ): SendbirdChatMain {
        // Markers "a" to "h" are added to LineTimeLogger after each step, in construction order.
        LineTimeLogger.add("a")

        val connectionHandlerBroadcaster: Broadcaster<ConnectionHandler> = Broadcaster(concurrent = true)
        LineTimeLogger.add("b")

        // The context needs the broadcaster and the application's current active state, and each
        // later collaborator takes this same context instance.
        val context = SendbirdContext(initParams, connectionHandlerBroadcaster, applicationStateHandler.isActive)
        LineTimeLogger.add("c")

        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("d")

        val webSocketClient = webSocketClientProvider.provide(context)
        LineTimeLogger.add("e")

        // The same eventDispatcher goes to CurrentUserManager next, so both share one dispatcher.
        val commandRouter = CommandFactoryImpl(context, eventDispatcher)
        LineTimeLogger.add("f")

        val currentUserManager = CurrentUserManager(initParams.context, context, eventDispatcher)
        LineTimeLogger.add("g")

        return SendbirdChatMain(
            applicationId = initParams.appId,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = networkReceiver,
            connectionHandlerBroadcaster = connectionHandlerBroadcaster,
            context = context,
            eventDispatcher = eventDispatcher,
            webSocketClient = webSocketClient,
            currentUserManager = currentUserManager,
            commandRouter = commandRouter,
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider,
            dbProvider = dbProvider
        ).also {
            LineTimeLogger.add("h")
        }
    }

    /**
     * Two instances are equal when all four providers compare equal, so instances built with the
     * same defaults are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdChatMainProvider) return false
        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        if (dbProvider != other.dbProvider) return false
        return true
    }

    /**
     * Hashes three of the four providers; equal instances still get equal hashes because equals
     * checks those three as well.
     */
    override fun hashCode(): Int {
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }
}
