/*
 * Routes the system back press to the activity's exit confirmation instead of the default back
 * behaviour.
 */
package app.camera;

import androidx.activity.OnBackPressedCallback;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final VECameraActivity activity;

    public BackPressCallback(VECameraActivity vECameraActivity) {
        // Passing true makes the callback enabled from the start, so once registered it intercepts
        // every back press until it is disabled.
        super(true);
        activity = vECameraActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        VECameraActivity.confirmExit(activity);
    }
}
