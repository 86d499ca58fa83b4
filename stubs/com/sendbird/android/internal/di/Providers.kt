// Stand-in for the chat SDK's factory interfaces (com.sendbird.android.internal.di; the SDK is served by no
// registry).
package com.sendbird.android.internal.di

import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.SessionInterface
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.commands.CommandRouter
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.params.InitParams

internal fun interface WebSocketClientProvider {
    fun provide(context: SendbirdContext): WebSocketClient
}

internal fun interface RequestQueueProvider {
    fun provide(context: SendbirdContext, commandRouter: CommandRouter, sessionInterface: SessionInterface): RequestQueue
}

internal fun interface DBProvider {
    fun provide(initParams: InitParams): DB
}
