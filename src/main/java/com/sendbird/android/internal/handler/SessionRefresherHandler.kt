/*
 * The contract for a session refresh: a token is requested through a SessionTokenRequester, new
 * SessionKeyInfo gets a Boolean reply, and a SessionRefreshResult arrives at the end.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.session.SessionKeyInfo
import com.sendbird.android.internal.network.session.SessionRefreshResult

internal interface SessionRefresherHandler {
    fun fetchNewToken(delegate: SessionTokenRequester)
    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean
    val serviceList: List<Service>
    fun onRefreshSessionTaskFinished(result: SessionRefreshResult)
}
