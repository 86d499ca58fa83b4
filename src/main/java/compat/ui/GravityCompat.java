package compat.ui;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Static wrappers around {@link Gravity}.
 */
public abstract class GravityCompat {

    /**
     * Apply a gravity constant to an object.
     *
     * @param gravity The desired placement of the object.
     * @param w The horizontal size of the object.
     * @param h The vertical size of the object.
     * @param container The frame of the containing space, in which the object
     *                  will be placed.
     * @param outRect Receives the computed frame of the object in its
     *                container.
     * @param layoutDirection The layout direction.
     */
    public static void apply(int gravity, int w, int h, Rect container,
            Rect outRect, int layoutDirection) {
        // layoutDirection lets START and END gravity resolve to left or right.
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }

    /**
     * Apply a gravity constant to an object, with offsets.
     *
     * @param gravity The desired placement of the object.
     * @param w The horizontal size of the object.
     * @param h The vertical size of the object.
     * @param container The frame of the containing space, in which the object
     *                  will be placed.
     * @param xAdj Offset to apply to the X axis.
     * @param yAdj Offset to apply to the Y axis.
     * @param outRect Receives the computed frame of the object in its
     *                container.
     * @param layoutDirection The layout direction.
     */
    public static void apply(int gravity, int w, int h, Rect container,
            int xAdj, int yAdj, Rect outRect, int layoutDirection) {
        // xAdj and yAdj shift the placed rectangle after gravity positions it in the container.
        Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
    }

    /**
     * Apply additional gravity behavior based on the overall "display" that an
     * object exists in.
     *
     * @param gravity The desired placement of the object.
     * @param display The rectangle of the display in which the object is
     *                being placed.
     * @param inoutObj Supplies the current object position; returns with it
     *                 modified if needed to fit in the display.
     * @param layoutDirection The layout direction.
     */
    public static void applyDisplay(int gravity, Rect display, Rect inoutObj, int layoutDirection) {
        // Only adjusts inoutObj as the gravity's display-clipping flags ask.
        Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
    }
}
