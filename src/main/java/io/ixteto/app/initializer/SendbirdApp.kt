/*
 * Wraps the Sendbird chat client for startup, push-token registration and session teardown, all
 * keyed by a numeric id. Each public entry returns early when checkShowRoom() is true for that id.
 * Steps that need a signed-in chat user use the current user if there is one. Otherwise, when
 * is1v1Room is true, they first connect as that id and continue in the connect callback. Errors
 * are never thrown to callers and are only recorded to CrashReporter under NotificationIssue.
 */
package io.ixteto.app.initializer

import session.TokenHolder
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.params.InitParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.push.SendbirdPushHelper
import com.sendbird.android.user.User
import kotlin.jvm.internal.m_2
import messaging.AppPushHandler as SendbirdPushHandler
import app.crashlytics.CrashReporter
import support.isInvalidId as checkShowRoom

object SendbirdApp {
    fun init(params: InitParams) {
        // All three result callbacks do nothing, so a failed init is not recorded anywhere.
        SendbirdChat.init(
            params,
            object : InitResultHandler {
                override fun onInitSucceed() = Unit

                override fun onMigrationStarted() = Unit

                override fun onInitFailed(e: SendbirdException) = Unit
            }
        )
    }

    /**
     * With a current user, the token is removed at once. With none and is1v1Room true, it first
     * connects as showRoom. With none and is1v1Room false, nothing happens. Exceptions thrown
     * synchronously are recorded, while errors from callbacks go through logException.
     */
    fun release(showRoom: Int, fcmToken: String, is1v1Room: Boolean) {
        if (showRoom.checkShowRoom()) return
        try {
            if (SendbirdChat.currentUser != null) releaseSendbird(fcmToken)
            else if (is1v1Room) {
                connectSendbirdUser(showRoom) { releaseSendbird(fcmToken) }
            }
        } catch (e: Throwable) {
            CrashReporter.recordMessage("NotificationIssue", "Release sendbird error: ${e.message}")
        }
    }

    /**
     * Maps the push setting to register or unregister; for example, enabled=false with no current
     * user and is1v1Room=false makes no SDK call.
     */
    fun handleFcmNotificationState(
        showRoom: Int,
        pushNotificationEnabled: Boolean,
        fcmToken: String,
        is1v1Room: Boolean
    ) {
        if (showRoom.checkShowRoom()) return
        if (pushNotificationEnabled) registerPushToken(showRoom, fcmToken)
        else unregisterPushToken(showRoom, fcmToken, is1v1Room)
    }

    /**
     * The token refresh's form (AppFirebaseMessagingService): push is on when the app may show
     * notifications and the user takes chat messages; the room is the signed-in profile's.
     */
    fun handleFcmNotificationState(
        isEnableNotification: Boolean,
        canReceiveMessage: Boolean,
        fcmToken: String,
        isEverConnectedSendbird: Boolean
    ) = handleFcmNotificationState(
        org.koin.core.context.GlobalContext.get().get<app.prefs2.AuthLocalRepo>().getCachingProfileId(),
        isEnableNotification && canReceiveMessage,
        fcmToken,
        isEverConnectedSendbird
    )

    /**
     * The push handler is set on the helper before the token is sent, and the returned status is
     * ignored.
     */
    private fun registerPushToken(showRoom: Int, fcmToken: String) {
        if (showRoom.checkShowRoom()) return
        SendbirdPushHelper.registerPushHandler(SendbirdPushHandler())
        SendbirdChat.registerPushToken(fcmToken) { status, e ->
            handleRegisterResult(status, e)
        }
    }

    private fun handleRegisterResult(
        status: PushTokenRegistrationStatus?,
        exception: SendbirdException?,
    ) {
        exception.logException("registerPushToken")
    }

    /**
     * With a current user, the handler and token are removed but the session stays connected. The
     * connect path instead runs UnregisterPushToken3, which disconnects afterwards.
     */
    private fun unregisterPushToken(showRoom: Int, fcmToken: String, is1v1Room: Boolean) {
        if (showRoom.checkShowRoom()) return
        if (SendbirdChat.currentUser != null) {
            SendbirdPushHelper.unregisterPushHandler(object : PushRequestCompleteHandler {
                override fun onComplete(isSuccessful: Boolean, s: String?) = Unit

                override fun onError(e: SendbirdException) {
                    e.logException("unregisterPushHandler pushHelper")
                }
            })
            SendbirdChat.unregisterPushToken(fcmToken) { handleUnregisterResult(it) }
        } else if (is1v1Room) connectSendbirdUser(showRoom, UnregisterPushToken3(fcmToken))
    }

    private fun handleUnregisterResult(exception: SendbirdException?) {
        exception.logException("unregisterPushToken")
    }

    /**
     * Connect continuation that keeps the token until connect succeeds; the User it receives is
     * not used.
     */
    private class UnregisterPushToken3(private val fcmToken: String) :
        Function1<User?, Unit> {
        override fun invoke(user: User?) {
            SendbirdPushHelper.unregisterPushHandler(object : PushRequestCompleteHandler {
                override fun onComplete(isSuccessful: Boolean, s: String?) = Unit

                override fun onError(e: SendbirdException) {
                    e.logException("unregisterPushHandler pushHelper")
                }
            })
            SendbirdChat.unregisterPushToken(fcmToken) {
                disconnectAfterUnregister(it)
            }
        }

        companion object {
            /**
             * The disconnect runs whether or not the unregister failed.
             */
            private fun disconnectAfterUnregister(exception: SendbirdException?) {
                exception.logException("unregisterPushToken")
                SendbirdChat.disconnect { logDisconnectResult(exception) }
            }

            private fun logDisconnectResult(e: SendbirdException?) {
                e.logException("disconnect")
            }
        }
    }

    /**
     * Connects as the id that m_2.x1 returns for showRoom, with the stored access token.
     * onConnected runs only when connect reports no error.
     */
    private fun connectSendbirdUser(showRoom: Int, onConnected: (User?) -> Unit) {
        if (showRoom.checkShowRoom()) return
        SendbirdChat.connect(m_2.x1(showRoom), TokenHolder.getAccessToken()) { user, e ->
            if (e == null) onConnected(user)
            else e.logException("connectSendbirdUser")
        }
    }

    private fun releaseSendbird(fcmToken: String) {
        SendbirdChat.unregisterPushToken(fcmToken) {
            handleReleaseResult(it)
        }
    }

    /**
     * Handlers are removed and the client disconnected even when the unregister failed, so
     * teardown does not depend on its outcome.
     */
    private fun handleReleaseResult(exception: SendbirdException?) {
        exception.logException("releaseSendbird")
        SendbirdChat.removeAllChannelHandlers()
        SendbirdChat.removeAllConnectionHandlers()
        SendbirdChat.removeAllUserEventHandlers()
        SendbirdChat.disconnect { handleDisconnectResult(exception) }
    }

    private fun handleDisconnectResult(exception: SendbirdException?) {
        exception.logException("releaseSendbird: disconnect")
    }

    /**
     * A null receiver means success and records nothing. For example, tag registerPushToken with
     * error e records "registerPushToken: e".
     */
    private fun SendbirdException?.logException(tag: String) {
        this?.let { CrashReporter.recordMessage("NotificationIssue", "$tag: $it") }
    }
}
