/*
 * Declares read-only session state (the key, whether one exists or is saved, WebSocket use) and an
 * asynchronous, error-code-driven session refresh.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.internal.network.session.SessionRefreshResult

import java.util.concurrent.Future

internal interface SessionInterface {
    val sessionKey: String?
    val hasSessionKey: Boolean get() = !sessionKey.isNullOrEmpty()
    val useWebSocket: Boolean
    val hasSavedSessionKey: Boolean

    fun refreshSession(errorCode: Int): Future<SessionRefreshResult>
}
