package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of three-child layouts that R8 merged into one class; {@code kind} tells
 * them apart: 0 is the profile's floating panel (btnClosePanel, text, triangle), 1 the chat input
 * bar (btn_camera, et_message, tv_send).
 */
public final class ViewChatInputBinding implements ViewBinding {

    public final int kind;
    public final ConstraintLayout rootView;
    public final View btnCamera;
    public final View etMessage;
    public final View tvSend;

    public ViewChatInputBinding(ConstraintLayout rootView, View first, View second, View third, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.btnCamera = first;
        this.etMessage = second;
        this.tvSend = third;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The floating panel itself, as the personal profile screen names it (kind 0). */
    public ConstraintLayout getLayoutPanel() {
        return rootView;
    }

    /** The floating panel's close button (kind 0). */
    public View getBtnClosePanel() {
        return btnCamera;
    }

    /** The floating panel's text (kind 0). */
    public View getText() {
        return etMessage;
    }

    /** The floating panel's pointer (kind 0). */
    public View getTriangle() {
        return tvSend;
    }
}
