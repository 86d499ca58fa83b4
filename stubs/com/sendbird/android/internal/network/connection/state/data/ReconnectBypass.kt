// Stand-in for the chat SDK's ReconnectBypass (com.sendbird.android.internal.network.connection.state.data;
// the SDK is served by no registry): asks a disconnected state to reconnect right away.
package com.sendbird.android.internal.network.connection.state.data

internal data class ReconnectBypass(val lazyCallNotAllowed: Boolean, val shouldCallReconnectEvent: Boolean)
