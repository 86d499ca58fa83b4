/*
 * The callback contract for session outcomes: refreshed, failed with a SendbirdException, or
 * closed with a DisconnectHandler passed along.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.DisconnectHandler

internal interface InternalSessionHandler {
    fun onSessionRefreshed()
    fun onSessionError(err: SendbirdException)
    fun onSessionClosed(handler: DisconnectHandler)
}
