/*
 * A back-press handler that calls the activity's static handleTransitionEnd instead of the default
 * back behaviour.
 */
package app.brisano;

import androidx.activity.OnBackPressedCallback;
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity;

public final class ExitOnBackCallback extends OnBackPressedCallback {

    public final UploadBrisaNoActivity activity;

    public ExitOnBackCallback(UploadBrisaNoActivity activity) {
        // Passing true means the callback is enabled from the moment it is built.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        UploadBrisaNoActivity.handleTransitionEnd(activity);
    }

}
