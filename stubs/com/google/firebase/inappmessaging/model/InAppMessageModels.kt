// Stand-ins for Firebase In-App Messaging's message model (see FirebaseInAppMessaging.kt).
package com.google.firebase.inappmessaging.model

class InAppMessage

class Action(private val actionUrl: String?) {
    fun getActionUrl(): String? = actionUrl
}
