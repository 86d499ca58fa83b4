// Stand-in for Huawei HMS Push's HmsMessageService and RemoteMessage (com.huawei.hms.push; no registry serves
// HMS Push): a plain service base that the chat SDK's HMS service extends, and a push message holding its
// data map. Huawei's push service doesn't run here, so nothing delivers to it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.json.JSONObject

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage(val dataOfMap: Map<String, String>) {
    val data: String get() = JSONObject(dataOfMap).toString()
}
