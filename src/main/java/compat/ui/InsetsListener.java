/*
 * Adapts an InsetsApplier to the platform insets listener of one view, converting each dispatch to
 * WindowInsetsCompat and back. Below API 30 it first notifies InsetsCompatHelper callbacks and
 * skips recording when the insets equal the last ones seen, and after delegating it requests
 * another insets pass. On API 30+ it only records and delegates.
 */
package compat.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsApplier listener;
    public WindowInsetsCompat lastInsets;

    public InsetsListener(View view, InsetsApplier listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v ,WindowInsets originalInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.fromInsets(originalInsets, v);


        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel < 30) {
            InsetsCompatHelper.notifyCallbacks(originalInsets, this.view);

            // lastInsets starts null, so the first dispatch never takes this shortcut.
            if (insets.equals(lastInsets)) {
                // Unchanged insets: apply the listener again without storing them
                return listener.apply(v, insets).toWindowInsets();
            }
        }

        // Updated only when the insets changed, or on every call on API 30+.
        lastInsets = insets;
        // Delegate to the pre-registered listener
        WindowInsetsCompat newInsets = listener.apply(v, insets);

        if (apiLevel >= 30) {
            // API 30+ returns the listener's result directly
            return newInsets.toWindowInsets();
        } else {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            // Below API 30, request another insets pass before returning
            ViewInsetsCompat.requestApplyInsets(v);
            return newInsets.toWindowInsets();
        }
    }
}
