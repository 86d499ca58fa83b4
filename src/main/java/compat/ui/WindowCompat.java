package compat.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public abstract class WindowCompat {

    /**
     * Sets whether the window's decor view fits system windows.
     *
     * @param window The window to modify the value for.
     * @param decorFitsSystemWindows if true, the decor view fits system windows
     */
    public static void setDecorFitsSystemWindows(@NonNull Window window,
            boolean decorFitsSystemWindows) {
        // Window.setDecorFitsSystemWindows exists only from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(decorFitsSystemWindows
                    ? flags & ~layoutFlags : flags | layoutFlags);
        }
    }

}
