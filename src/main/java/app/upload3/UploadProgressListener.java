/*
 * Forwards the int received by b to the upload activity's editor view model as a ProgressEvent
 * intent; o and u do nothing.
 */
package app.upload3;

import app.editor.ProgressEvent;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import n0.s_2;

public final class UploadProgressListener implements s_2 {
    public final UploadActivity activity;

    public UploadProgressListener(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(final int progress) {
        // A new event is sent on every call.
        activity.getEditorViewModel().sendIntent(new ProgressEvent(progress));
    }

    @Override
    public final void o() {
    }

    @Override
    public final void u(final float totalBytes) {
    }
}
