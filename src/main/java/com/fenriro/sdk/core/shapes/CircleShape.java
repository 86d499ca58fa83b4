package com.fenriro.sdk.core.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/**
 * Used to specify a round shape.
 * {@link RectShape}
 */
public class CircleShape extends RectShape {
    /**
     * Draw onto the specified
     * Canvas.
     *
     * @param canvas The Canvas to draw the path into
     * @param paint  The Paint describing the line/fill style for drawing
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The radius is half the shorter side, so a 200 by 100 rect gets a radius of 50.
        final RectF r = rect();
        final float radius = Math.min(Math.abs(r.right - r.left), Math.abs(r.bottom - r.top)) / 2;
        // The centre is worked out from the rect's width and height, not its left and top, so it
        // is only the true centre when the rect starts at the origin.
        canvas.drawCircle((r.right - r.left) / 2, (r.bottom - r.top) / 2, radius, paint);
    }

}
