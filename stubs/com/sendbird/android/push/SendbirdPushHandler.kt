// Stand-in for the chat SDK's push handler for Firebase Cloud Messaging (see Push.kt): the app's
// handler gets the messages that the push helper passes it.
package com.sendbird.android.push

import com.google.firebase.messaging.RemoteMessage

abstract class SendbirdPushHandler : AbstractPushHandler<RemoteMessage>() {
    override val pushTokenType: PushTokenType get() = PushTokenType.FCM
}
