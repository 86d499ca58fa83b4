/*
 * Static pass-throughs to MarginLayoutParams' relative-margin and layout-direction methods, called
 * directly with no SDK-level checks; a null params throws NullPointerException on every call.
 */
package compat.ui;

import android.view.ViewGroup;

public abstract class MarginLayoutParamsCompat {

    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams params) {
        return params.isMarginRelative();
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart) {
        params.setMarginStart(marginStart);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        params.setMarginEnd(marginEnd);
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return params.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        return params.getMarginEnd();
    }

    public static void setLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
        params.setLayoutDirection(layoutDirection);
    }

    /**
     * Unlike setLayoutDirection, this runs the params' resolution step, which maps the start and
     * end margins onto left and right for the given direction.
     */
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
        params.resolveLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(ViewGroup.MarginLayoutParams params) {
        return params.getLayoutDirection();
    }
}
