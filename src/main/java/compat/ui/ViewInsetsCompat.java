package compat.ui;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static wrappers around {@link View} window-insets methods.
 */
public abstract class ViewInsetsCompat {

    /**
     * Sends insets down the view's hierarchy rather than only to this view.
     */
    public static WindowInsets dispatchApplyInsets(View paramView, WindowInsets paramWindowInsets) {
        return paramView.dispatchApplyWindowInsets(paramWindowInsets);
    }

    /**
     * Sets the view's insets listener (the video list screen's root, drawn behind the system bars).
     */
    public static void setOnApplyWindowInsetsListener(View paramView, androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(paramView, listener);
    }

    /**
     * Asks for a fresh insets dispatch pass.
     */
    public static void requestApplyInsets(View paramView) {
        paramView.requestApplyInsets();
    }

    /**
     * Runs only this view's own handling, without dispatching to children.
     */
    public static WindowInsets onApplyInsets(View paramView, WindowInsets paramWindowInsets) {
        return paramView.onApplyWindowInsets(paramWindowInsets);
    }
}
