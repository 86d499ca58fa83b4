/*
 * Static helpers over Android notification, vibration, configuration, canvas and WebView APIs.
 * Each one builds or changes the object it is handed and keeps no state.
 */
package app.net2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

public abstract class SystemApiHelper {
    public static NotificationChannel createHighImportanceChannel(String name) {
        // Passes importance 4 with a fixed channel id; the name argument is only the label users
        // see.
        return new NotificationChannel("ixteto_channel", name, 4);
    }

    public static NotificationChannel createExportServiceChannel() {
        // Both the id and the label are fixed here, and 3 is passed as the importance.
        return new NotificationChannel("ExportService", "ExportServiceChannelId", 3);
    }

    /**
     * Returns null if no channel with this id exists yet; createFcmFallbackChannel uses the same
     * id.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static VibrationEffect createOneShotVibration(long milliseconds) {
        // -1 selects the device's default amplitude
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static void noOp() {
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // colorMode holds Configuration COLOR_MODE bit flags and is written as given, with no
        // check.
        configuration.colorMode = colorMode;
    }

    /**
     * Removes the rectangle from the clip region, so later drawing on this canvas skips that area.
     */
    public static void clipOutCanvasRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(true);
    }
}
