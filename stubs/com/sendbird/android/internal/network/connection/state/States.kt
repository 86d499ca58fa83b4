// Stand-in for the chat SDK's connection states (com.sendbird.android.internal.network.connection.state; the
// SDK is served by no registry): the state contract and the connecting, connected, reconnecting and logged
// out states. With no server, connecting and reconnecting succeed at once for a user that can log in.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal interface SocketConnectionState {
    val stateName: String get() = javaClass.simpleName

    fun onCreate(context: ConnectionManagerContext) {
        Logger.v("[$stateName] onCreate()")
    }

    fun onStateDispatched(context: ConnectionManagerContext) {}

    fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        Logger.v("[$stateName] connect(handler: $handler)")
    }

    fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    fun reconnect(context: ConnectionManagerContext, force: Boolean) {
        Logger.v("[$stateName] reconnect(force: $force)")
    }

    fun onEnterForeground(context: ConnectionManagerContext) {}

    fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {}
}

internal class ConnectingState(private val handler: ConnectHandler?, private val allowReconnecting: Boolean) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        val error = context.tryLogin(handler)
        context.changeState(if (error == null) ConnectedState else InternalDisconnectedState(null, error))
    }
}

internal object ConnectedState : SocketConnectionState {
    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.tryLogin(handler)
    }
}

internal class ReconnectingState(
    private val lazyCallNotAllowed: Boolean,
    private val shouldCallReconnectEvent: Boolean = true,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        val error: SendbirdException? = context.tryLogin(null)
        if (error == null) {
            context.changeState(ConnectedState)
            if (shouldCallReconnectEvent) context.notifyReconnected()
        } else {
            context.changeState(InternalDisconnectedState(null, error))
        }
    }
}

internal class LogoutState(private val reason: LogoutReason) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
        context.logout(reason)
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        context.runHandler { handler?.onDisconnected() }
    }
}
