/*
 * Handles Sendbird pushes by only logging each message's data payload through Timber. The
 * overrides ask to always receive messages and mark the push token as not unique.
 */
package messaging

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.push.SendbirdPushHandler
import timber.log.Timber

class AppPushHandler : SendbirdPushHandler() {

    override fun alwaysReceiveMessage(): Boolean = true

    override fun isUniquePushToken(): Boolean = false

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived -- data: ${remoteMessage.data}")
    }
}
