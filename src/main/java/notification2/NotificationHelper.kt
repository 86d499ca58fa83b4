/*
 * Posts chat-message and push notifications. Constructing the helper on Android O and later
 * registers a high-importance channel whose name comes from a string resource. Each post builds an
 * auto-cancelling notification with the launcher icon as both small and large icon. A tap opens
 * either the app's launch activity or a PendingIntent the caller supplies. The companion
 * showMessage and both instance entry points funnel into showMessageWithIntent.
 */
package notification2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import app.net2.SystemApiHelper
import io.ixteto.th.R
import timber.log.Timber

class NotificationHelper(val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Built lazily on the first post; when the package has no launch intent an empty Intent is
     * used, and FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
     */
    private val defaultIntent: PendingIntent by lazy {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Notification channels exist only from Android O, so older versions post without registering
     * one.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SystemApiHelper.noOp()
            val notificationChannel = SystemApiHelper.createHighImportanceChannel(context.getString(R.string.notification))

            notificationManager.createNotificationChannels(listOf(notificationChannel))
        }
    }

    companion object{
        fun showMessage(
                mContext : NotificationHelper,
                senderName: String,
                messageBody: String
        ) {
            mContext.showMessageWithIntent(null, senderName, messageBody)
        }
    }

    /** Posts [title] and [body], opening [pendingIntent] on a tap (a push's deep link). */
    fun show(pendingIntent: PendingIntent, title: String, body: String) = showMessageWithIntent(pendingIntent, title, body)

    /** Posts a chat message from [senderName]; a tap opens the app. */
    fun showMessage(senderName: String, messageBody: String) = showMessageWithIntent(null, senderName, messageBody)

    private fun showMessageWithIntent(
            pendingIntent: PendingIntent?,
            senderName: String,
            messageBody: String
    ) {
        val TAG = "TEST_NOTIFICATION"
        Timber.d("$TAG -- showMessage: senderName-$senderName, messageBody-$messageBody")
        // The tap target starts as defaultIntent and is replaced below only when a pendingIntent
        // is passed in.
        val builder = NotificationCompat.Builder(context, "ixteto_channel")
                .setContentIntent(defaultIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#ffffff"))
                .setLargeIcon(
                        BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.ic_launcher
                        )
                )
                .setContentTitle(senderName)
                .setContentText(messageBody)
                .setAutoCancel(true)

        pendingIntent?.let {
            builder.setContentIntent(it)
        }

        // The fixed id 1 makes each post replace the previous notification instead of stacking a
        // new one.
        notificationManager.notify(1, builder.build())
    }

}
