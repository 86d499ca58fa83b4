/*
 * Callbacks for a view being attached, detached or changed; only attachment receives the view.
 */
package compat.ui;

import android.view.View;

public interface ViewCallbacks {
    void onViewAttached(View view);

    void onViewDetached();

    void onViewChanged();
}
