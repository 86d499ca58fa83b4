/*
 * Handles back presses on the upload screen and is enabled from construction. From the motion
 * layout's end state it returns to thumbnail selection; otherwise it closes the activity.
 */
package app.upload3;

import androidx.activity.OnBackPressedCallback;
import app.binding.ChatScreenBinding;
import io.ixteto.th.R;
import io.ixteto.ui.ve.upload.main.UploadActivity;

public final class UploadBackPressedCallback extends OnBackPressedCallback {
    public final UploadActivity activity;

    public UploadBackPressedCallback(final UploadActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        UploadActivity activity = this.activity;
        // In the motion layout's end state, step back instead of closing the screen
        if (activity.getBinding().motionLayout.getCurrentState()
                == R.id.end) {
            // The return keeps finish from also running in this case.
            activity.showThumbnailSelection();
            return;
        }
        activity.finish();
    }
}
