/*
 * Back-press handler that forwards each back press to its fragment's handleBackPress.
 */
package screen;

import androidx.activity.OnBackPressedCallback;
import app.screen.BaseBindingFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseBindingFragment owner;

    /**
     * Starts disabled, so handleOnBackPressed runs only after something calls setEnabled(true) on
     * it.
     */
    public BackPressCallback(BaseBindingFragment baseBindingFragment) {
        super(false);
        this.owner = baseBindingFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.owner.handleBackPress();
    }
}
