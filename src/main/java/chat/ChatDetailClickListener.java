/*
 * Click listener whose fixed mode selects one of four static constants to read. Modes 0, 1 and 2
 * read constants from three different classes, and any other mode reads
 * ConfirmDialogView.LAYOUT_ID.
 */
package chat;

import android.view.View;

import app.dialog.confirm.ConfirmDialogView;
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import app.profile.actions.CandidateViewHolder;

public final class ChatDetailClickListener implements View.OnClickListener {
    /**
     * Negative values and values above 2 all take the default branch.
     */
    public final int mode;

    public ChatDetailClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Each case only reads a static field of the owning class; the click has no other effect.
        switch (mode) {
            case 0: {
                int i = ChatDetailActivity.REQUEST_CODE;
                return;
            }
            case 1: {
                int i = CandidateViewHolder.VIEW_TYPE;
                return;
            }
            case 2: {
                int requestCode = UploadActivity.REQUEST_CODE;
                return;
            }
            default: {
                int layoutId = ConfirmDialogView.LAYOUT_ID;
                return;
            }
        }
    }
}
