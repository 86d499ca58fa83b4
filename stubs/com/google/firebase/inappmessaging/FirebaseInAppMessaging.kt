// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging-display; no registry
// serves it): keeps the click listeners and the suppression flag the app sets. No campaign server can be
// had, so no message is ever fetched or shown and triggered events display nothing.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    private val clickListeners = mutableListOf<FirebaseInAppMessagingClickListener>()

    var areMessagesSuppressed: Boolean = false
        private set

    fun addClickListener(listener: FirebaseInAppMessagingClickListener) {
        clickListeners.add(listener)
    }

    fun setMessagesSuppressed(suppressed: Boolean) {
        areMessagesSuppressed = suppressed
    }

    fun triggerEvent(eventName: String) {}

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
