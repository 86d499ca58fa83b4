/*
 * After every text change, sends the upload input field's current text to the upload view model as
 * a SearchQueryEvent. The before and on callbacks do nothing.
 */
package app.upload3;

import android.text.Editable;
import android.text.TextWatcher;
import app.binding.ChatScreenBinding;
import app.upload4.SearchQueryEvent;
import io.ixteto.ui.ve.upload.main.UploadActivity;

public final class UploadTitleTextWatcher implements TextWatcher {
    public final UploadActivity activity;

    public UploadTitleTextWatcher(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        UploadActivity activity = this.activity;
        // The text comes from the binding's inputField rather than the Editable s, so it reflects
        // that field whichever view this watcher is attached to.
        activity.getUploadViewModel().sendIntent(new SearchQueryEvent(activity.getBinding().inputField.getText()));
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}
}
