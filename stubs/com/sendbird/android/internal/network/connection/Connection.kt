// Stand-in for the chat SDK's connection machinery (com.sendbird.android.internal.network.connection; the SDK
// is served by no registry). There is no socket to a chat server: connecting logs the user in to the local
// chat at once. The states move as the SDK's do, so the disconnected states of the tree work unchanged.
package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.internal.network.connection.state.SocketConnectionState

internal enum class LogoutReason { NORMAL, SESSION_TOKEN_REVOKED, USER_DEACTIVATED, CHANGE_APP }

/** What the states may ask of the connection manager. */
internal interface ConnectionManagerContext {
    fun changeState(state: SocketConnectionState)
    fun runHandler(block: () -> Unit)
    /** Closes the socket, if one is open. */
    fun tryDisconnect()
    fun isNetworkAwarenessReconnection(): Boolean
    /** Logs in; returns the error, or null when the user is connected. */
    fun tryLogin(handler: ConnectHandler?): SendbirdException?
    fun logout(reason: LogoutReason)
    fun notifyReconnected()
}

/** Timing settings given at login; the local connection needs none. */
internal class ConnectionConfig(json: JsonObject)

