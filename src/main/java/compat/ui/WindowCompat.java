package compat.ui;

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
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

}
