/*
 * Routes incoming push messages by their data keys: a "sendbird" key marks a chat notification
 * that is parsed and shown as a message, an "af-uinstall-tracking" key is ignored, and anything
 * else is shown as a general notification that opens DeepLinkActivity. Two lazily resolved Koin
 * singletons hold state shared with the rest of the app. AppViewModel receives the
 * new-notification and unread-message flags, and AuthLocalRepo holds the cached FCM token and the
 * chat connection state. When Firebase issues a new token, it goes to the uninstall tracker, and
 * it goes to SendbirdApp only if it differs from the cached one.
 */
package io.ixteto.app.service

import app.analytics.TrackerHub
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import feed.AppViewModel
import auth.AuthLocalRepo
import chat.isMuted
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.context.GlobalContext
import io.ixteto.analytic.tracker.AppFlyersTracker
import io.ixteto.app.initializer.SendbirdApp
import io.ixteto.core.data.model.response.SendbirdNotificationResponse
import io.ixteto.core.data.model.response.toSendbirdNotification
import io.ixteto.ui.activities.deeplink.DeepLinkActivity
import json.JsonConfig
import timber.log.Timber
import notification.NotificationHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import reporting.CrashReporter

class AppFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * Resolved from Koin on first access rather than at construction, so the lookup happens only
     * when a message or token actually needs it.
     */
    private val notificationStateLazy = lazy {
        getKoin().get<AppViewModel>()
    }
    private val sendbirdStateLazy = lazy {
        getKoin().get<AuthLocalRepo>()
    }

    /**
     * Both lazy values come from the global Koin context, so Koin must be started before either is
     * read; otherwise GlobalContext.get() throws.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate() {
        super.onCreate()
        Timber.d("onMessageReceived -- onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onMessageReceived -- onDestroy")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationData = remoteMessage.data
        // An exception thrown by any branch is reported to CrashReporter and not rethrown, so one
        // bad message does not crash the service.
        try {
            when {
                // The branches are checked in order, so a payload carrying both keys is handled as
                // a chat message.
                notificationData.containsKey("sendbird") -> {
                    handleSendbirdMessage(remoteMessage)
                }
                notificationData.containsKey("af-uinstall-tracking") -> {
                    // NOOP
                }
                else -> {
                    showNotification(remoteMessage)
                }
            }
        } catch (e: Exception) { 
            CrashReporter.report("NotificationIssue", "onMessageReceived: $e") 
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("onMessageReceived -- onNewToken -- $token")
        (TrackerHub.trackers[1] as? AppFlyersTracker)?.updateUninstallToken(this, token)
        sendbirdStateLazy.value.let {
            // Only a changed token is cached and forwarded, so delivering the same token again
            // triggers no second Sendbird update.
            if (it.cachingFcmToken != token) {
                it.cachingFcmToken = token
                SendbirdApp.handleFcmNotificationState(
                    isEnableNotification = notificationStateLazy.value.havingCurrentPermission        ,
                    canReceiveMessage = it.canReceiveMessage,
                    fcmToken = token,
                    isEverConnectedSendbird = it.isEverConnectedSendbird
                )
            }
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val body = remoteMessage.notification?.body
        val title = remoteMessage.notification?.title
        // Data-only messages, and messages whose title or body is blank, show nothing and leave
        // hasNewNotification untouched.
        if (body.isNullOrBlank() || title.isNullOrBlank()) return

        val pushIntent = Intent(this, DeepLinkActivity::class.java)
        val extraData = remoteMessage.data
        // A non-blank "deepLink" value becomes the intent's data URI and sets the from_noti_key
        // extra; otherwise the activity starts with no data.
        extraData["deepLink"]?.let {
            if(it.isNotBlank()) {
                pushIntent.data = Uri.parse(it)
                pushIntent.putExtra("from_noti_key", true)
            }
        }
        // The activity is started from a service context, so NEW_TASK is required.
        pushIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT means all general notifications share one
        // PendingIntent, and the newest message's intent data replaces the earlier one.
        val contentIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ pushIntent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationHelper(applicationContext).show(contentIntent, title, body)

        notificationStateLazy.value.hasNewNotification.value = true
    }

    private fun handleSendbirdMessage(remoteMessage: RemoteMessage) {
        val sendbirdData = remoteMessage.data["sendbird"]

        // A missing or unparsable payload yields null, and the early return below then shows
        // nothing.
        val sendbirdResponse = sendbirdData?.let {
            try {
                JsonConfig.moshi.adapter(SendbirdNotificationResponse::class.java).fromJson(sendbirdData)
            } catch (e: Exception) {
                Timber.d("MOSHI --- fromJson failed: ${e.message}")
                null
            }
        }

        Timber.d("onMessageReceived -- sendbirdResponse: $sendbirdResponse.data")

        sendbirdResponse ?: return

        val sendbirdNoti = sendbirdResponse.toSendbirdNotification()

        // A message passes this check if either the sender or the body is non-blank. For example,
        // sender "" with body "hi" is still shown.
        sendbirdNoti?.let {
            it.senderName to it.message
        }?.takeIf { (sender, body) ->
            sender.isNotBlank() || body.isNotBlank()
        }?.let { info ->
            val (senderName, messageBody) = info
            Timber.d("onMessageReceived: senderName-$senderName, messageBody:$messageBody")
            Timber.d("onMessageReceived: canReceiveMessage:${sendbirdStateLazy.value.canReceiveMessage}")
            // The unread flag is set before the mute check, so muted channels still update it. A
            // count of 3 or null gives true; a count of 0 gives false.
            notificationStateLazy.value.hasUnreadMessages.value =
                sendbirdResponse.unreadMessageCount == null || sendbirdResponse.unreadMessageCount != 0

            // Because let is inline, this return leaves handleSendbirdMessage, so the mute check
            // only suppresses the visible message.
            if (sendbirdResponse.channel.isMuted) {
                return
            }
            NotificationHelper(applicationContext).showMessage(senderName, messageBody)
        }
    }
}
