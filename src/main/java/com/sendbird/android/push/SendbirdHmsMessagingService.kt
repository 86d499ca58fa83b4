package com.sendbird.android.push

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.sendbird.android.internal.log.Logger

class SendbirdHmsMessagingService : HmsMessageService() {
    /**
     * Called whenever a new push message arrives.
     *
     * @param remoteMessage Object that contains information related to a push message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Calls the HMS base first, then logs the data map and hands the message to the shared
        // push helper.
        super.onMessageReceived(remoteMessage)
        Logger.i("remoteMessage : ${remoteMessage.dataOfMap}")
        SendbirdPushHelper.onMessageReceived(this, remoteMessage)
    }

    /**
     * Called whenever the push token is refreshed.
     *
     * @param s New token that is provided along with callback.
     */
    override fun onNewToken(s: String) {
        // The new token is written to the dev log in full.
        Logger.dev("++ onNewToken : $s")
        // Forwards every refreshed token so the push registration stays current.
        SendbirdPushHelper.onNewToken(s)
    }
}
