// Stand-in for the chat SDK's push helpers (com.sendbird.android.push; the SDK is served by no registry):
// keeps the app's push handler, passes it the push token and the messages that arrive, and registers the
// token for the connected user. No push service delivers here.
package com.sendbird.android.push

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.internal.utils.runOnThreadOption
import com.huawei.hms.push.RemoteMessage as HmsRemoteMessage

enum class PushTokenType(val value: String) { FCM("gcm"), HMS("huawei"), APNS("apns") }

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

fun interface OnPushTokenReceiveListener {
    fun onReceived(token: String?, e: SendbirdException?)
}

abstract class AbstractPushHandler<T> {
    internal abstract val pushTokenType: PushTokenType

    open fun alwaysReceiveMessage(): Boolean = false

    open fun isUniquePushToken(): Boolean = false

    open fun onNewToken(token: String?) {}

    abstract fun onMessageReceived(context: Context, remoteMessage: T)
}

abstract class SendbirdHmsPushHandler : AbstractPushHandler<HmsRemoteMessage>() {
    override val pushTokenType: PushTokenType get() = PushTokenType.HMS
}

object SendbirdPushHelper {
    @Volatile
    private var handler: AbstractPushHandler<*>? = null

    @Volatile
    private var token: String? = null

    @JvmStatic
    fun registerPushHandler(handler: AbstractPushHandler<*>) {
        this.handler = handler
        token?.let { registerToken(handler, it) }
    }

    /** Unregisters the current token of the connected user, then drops the handler. */
    @JvmStatic
    fun unregisterPushHandler(handler: PushRequestCompleteHandler?) {
        val current = token
        if (current == null || SendbirdChat.currentUser == null) {
            this.handler = null
            runOnThreadOption(handler) { it.onComplete(true, current) }
            return
        }
        SendbirdChat.unregisterPushToken(current) { e ->
            if (e == null) this.handler = null
            if (e == null) handler?.onComplete(true, current) else handler?.onError(e)
        }
    }

    @JvmStatic
    fun onNewToken(newToken: String) {
        token = newToken
        handler?.let { registerToken(it, newToken) }
    }

    private fun registerToken(handler: AbstractPushHandler<*>, token: String) {
        handler.onNewToken(token)
        if (SendbirdChat.currentUser != null) SendbirdChat.registerPushToken(token, handler.pushTokenType, handler.isUniquePushToken()) { _, _ -> }
    }

    /** Hands an HMS message to the registered HMS handler. */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: HmsRemoteMessage) {
        @Suppress("UNCHECKED_CAST")
        (handler as? AbstractPushHandler<HmsRemoteMessage>)?.takeIf { it.pushTokenType == PushTokenType.HMS }
            ?.onMessageReceived(context, remoteMessage)
    }
}
