/*
 * Back-press handler, enabled from construction, that forwards each back press it receives to
 * handleBack on its LimitWarningDialogFragment.
 */
package limitwarning;

import androidx.activity.OnBackPressedCallback;
import app.limitwarning.LimitWarningDialogFragment;

public final class BackPressCallback extends OnBackPressedCallback {

    public final LimitWarningDialogFragment owner;

    public BackPressCallback(LimitWarningDialogFragment owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        owner.handleBack();
    }
}
