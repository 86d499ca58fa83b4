package com.fenriro.sdk.core.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/**
 * Used to specify a square shape.
 * {@link RectShape}
 */
public class SquareShape extends RectShape {
    /**
     * Draw onto the specified
     * Canvas.
     *
     * @param canvas The Canvas to draw the path into
     * @param paint  The Paint describing the line/fill style for drawing
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        final RectF r = rect();
        // This is half the shorter side, so the square is centred in the rect; a 200 by 100 rect
        // draws a 100 by 100 square from x 50 to 150.
        float size = Math.min(r.width(), r.height()) / 2;
        canvas.drawRect(
                r.centerX() - size,
                r.centerY() - size,
                r.centerX() + size,
                r.centerY() + size, paint);
    }

}
