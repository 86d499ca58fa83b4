// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging.kt): no push server
// delivers here, so a message exists only where a caller builds one.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
