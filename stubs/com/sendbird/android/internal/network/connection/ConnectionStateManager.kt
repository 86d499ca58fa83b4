// Stand-in for the chat SDK's ConnectionStateManager (com.sendbird.android.internal.network.connection; the
// SDK is served by no registry): runs the connection states. Logging in means becoming the current user of
// the local chat and starting a session; there is no server to reach.
package com.sendbird.android.internal.network.connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.state.LogoutState
import com.sendbird.android.internal.network.connection.state.SocketConnectionState
import com.sendbird.android.internal.network.session.SessionManagerImpl
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.runOnThreadOption

internal class ConnectionStateManager(
    private val context: SendbirdContext,
    private val currentUserManager: CurrentUserManager,
    private val sessionManager: SessionManagerImpl,
    private val webSocketClient: WebSocketClient,
) : ConnectionManagerContext {
    @Volatile
    var state: SocketConnectionState = LogoutState(LogoutReason.NORMAL)
        private set

    @Volatile
    private var userId: String? = null

    @Synchronized
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (this.userId != userId && context.currentUser != null) {
            state.disconnect(this, LogoutReason.NORMAL, null)
        }
        this.userId = userId
        state.connect(this, handler)
    }

    @Synchronized
    fun disconnect(handler: DisconnectHandler?) = state.disconnect(this, LogoutReason.NORMAL, handler)

    @Synchronized
    override fun changeState(state: SocketConnectionState) {
        this.state = state
        state.onCreate(this)
        state.onStateDispatched(this)
    }

    override fun runHandler(block: () -> Unit) = runOnThreadOption(block) { it() }

    override fun tryDisconnect() = webSocketClient.disconnect()

    override fun isNetworkAwarenessReconnection(): Boolean = true

    override fun tryLogin(handler: ConnectHandler?): SendbirdException? {
        val id = userId
        if (id.isNullOrBlank()) {
            val e = SendbirdInvalidArgumentsException("userId must not be empty.")
            runHandler { handler?.onConnected(null, e) }
            return e
        }
        val user = currentUserManager.login(id)
        sessionManager.login(id)
        webSocketClient.connect()
        context.connectionHandlerBroadcaster.broadcast { runHandler { onConnected(id) } }
        runHandler { handler?.onConnected(user, null) }
        return null
    }

    override fun logout(reason: LogoutReason) {
        val id = context.currentUser?.userId ?: return
        currentUserManager.logout()
        sessionManager.logout()
        context.connectionHandlerBroadcaster.broadcast { runHandler { onDisconnected(id) } }
    }

    override fun notifyReconnected() = context.connectionHandlerBroadcaster.broadcast { runHandler { onReconnectSucceeded() } }

    companion object {
        /** Runs [block] where the SDK runs its handlers (the effect player adapter's callback group, kind 1). */
        fun d(block: () -> Unit) = runOnThreadOption(block) { it() }
    }
}
