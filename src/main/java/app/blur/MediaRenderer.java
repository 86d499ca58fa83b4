/*
 * Contract for drawing a bitmap onto a Canvas and making an effect-applied bitmap for a progress
 * value.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface MediaRenderer {
    Bitmap.Config getConfig();

    void prepare();

    void drawTo(Canvas canvas, Bitmap image);

    Bitmap applyEffect(Bitmap image, float progress);

    void release();

    void destroy();
}
