/*
 * Contract for the holder of the current Session. isFeedSession is false when no session is held,
 * and the handler may be cleared with null.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SessionInterface

internal interface SessionManager : SessionInterface, EventListener {
    val session: Session?
    val isFeedSession: Boolean get() = session?.isFeedSession() == true

    fun setSessionHandler(sessionHandler: SessionHandler?)
}
