/*
 * Sends system back presses to the fragment's checkLoginState.
 */
package app.main.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseBindingFragment viewModel;

    public BackPressCallback(BaseBindingFragment viewmodel) {
        // Starts disabled, so it receives no back press until something enables it.
        super(false);
        this.viewModel = viewmodel;
    }

    @Override
    public final void handleOnBackPressed() {
        viewModel.checkLoginState();
    }
}
