// Stand-in for Firebase In-App Messaging's message model (see ../FirebaseInAppMessaging.kt): a clicked
// action with its URL, and the message it belongs to.
package com.google.firebase.inappmessaging.model

class Action(private val actionUrl: String?) {
    fun getActionUrl(): String? = actionUrl
}

class InAppMessage(val campaignId: String?)
