/*
 * Posts export progress as one notification. Every show method builds through builder and posts
 * with the same NOTIFICATION_ID, so the started, success and failure notifications replace each
 * other. builder makes sure the low-importance channel exists on Android O and later before each
 * post, and repeating that call with the same channel id does not add a second channel.
 */
package com.fenriro.sdk.export.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fenriro.sdk.export.R

/**
 * Shows one export notification, replaced at each step; on success it offers to open the first
 * exported video.
 */
class DefaultExportNotificationManger(
    private val context: Context,
    private val notificationManager: NotificationManager,
) : ExportNotificationManager {

    override fun showExportStartedNotification() {
        // Ongoing keeps the started notification from being swiped away until a later post with
        // the same id replaces it.
        notify(builder(R.string.export_notification_started).setOngoing(true))
    }

    override fun showSuccessfulExportNotification(successResult: ExportResult.Success) {
        val builder = builder(R.string.export_notification_success).setAutoCancel(true)
        // Only the first exported video gets a view action. An empty list leaves the success
        // notification with no tap target.
        successResult.videoList.firstOrNull()?.let { video ->
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(video.sourceUri, "video/mp4")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The read URI permission flag lets the viewing app open the content Uri.
            // FLAG_IMMUTABLE is required for apps that target Android 12 or later.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            // The same pending intent serves both a tap on the notification and its action button.
            builder.setContentIntent(pendingIntent)
                .addAction(0, context.getString(R.string.export_action_name), pendingIntent)
        }
        notify(builder)
    }

    override fun showFailedExportExportNotification() {
        notify(builder(R.string.export_notification_fail).setAutoCancel(true))
    }

    private fun builder(textResId: Int): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.export_action_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_export_notification)
            .setContentTitle(context.getString(textResId))
    }

    private fun notify(builder: NotificationCompat.Builder) {
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "export_channel"
        const val NOTIFICATION_ID = 1001
    }
}
