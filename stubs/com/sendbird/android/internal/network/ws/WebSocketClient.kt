// Stand-in for the chat SDK's web socket client (com.sendbird.android.internal.network.ws; the SDK is served
// by no registry). There is no chat server to open a socket to: the client only tracks whether the local
// connection is open.
package com.sendbird.android.internal.network.ws

import com.sendbird.android.internal.main.SendbirdContext

internal interface WebSocketClient {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

internal class WebSocketClientImpl(private val context: SendbirdContext) : WebSocketClient {
    @Volatile
    override var isConnected: Boolean = false
        private set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
