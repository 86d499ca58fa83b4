// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no push server
// here, so the device token is a local one, made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val localToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
