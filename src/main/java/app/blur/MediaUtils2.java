/*
 * Static helpers over Android platform calls: placing a RenderNode at the origin, making a video
 * thumbnail, and asking for an accessibility timeout.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.RenderNode;
import android.media.ThumbnailUtils;
import android.util.Size;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.io.IOException;

public abstract class MediaUtils2 {
    public static void setRenderPosition(RenderNode node, int width, int height) {
        // Bounds run from (0,0) to (width,height), so 200 by 100 gives right edge 200 and bottom
        // 100.
        node.setPosition(0, 0, width, height);
    }

    public static Bitmap createVideoThumbnail(File file, Size thumbnailSize) throws IOException {
        // A null cancellation signal means the call cannot be cancelled; failure surfaces as
        // IOException.
        return ThumbnailUtils.createVideoThumbnail(file, thumbnailSize, null);
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int origin) {
        // Gives back origin, or a longer time in milliseconds if the user's accessibility settings
        // call for one.
        return accessibilityManager.getRecommendedTimeoutMillis(origin, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
