/*
 * An internally entered disconnected state that closes the socket on creation and may later
 * reconnect on its own. The reconnectBypass field lets the creator ask for an immediate reconnect
 * once this state has been dispatched. Foreground, network-up events (when network awareness is
 * on) and any reconnect call lead to ReconnectingState. Explicit calls lead to ConnectingState,
 * LogoutState or ExternalDisconnectedState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // ExternalDisconnectedState has no foreground or network overrides, so after this switch
        // those events no longer trigger a reconnect.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {
        super.onNetworkConnected(context, isConnected)
        // Both must hold: a lost network (isConnected false) or awareness turned off leaves the
        // state unchanged.
        if (isConnected && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        // The bypass reconnect happens here rather than in onCreate, so the switch to this
        // disconnected state is dispatched before reconnecting starts.
        reconnectBypass?.run {
            context.changeState(ReconnectingState(lazyCallNotAllowed, shouldCallReconnectEvent))
        }
    }

    override fun reconnect(context: ConnectionManagerContext, force: Boolean) {
        super.reconnect(context, force)
        // Unlike ExternalDisconnectedState, the force flag is ignored here: any reconnect call
        // moves to ReconnectingState(false).
        context.changeState(ReconnectingState(false))
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
