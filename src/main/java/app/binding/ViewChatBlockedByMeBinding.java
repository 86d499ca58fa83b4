package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Plain view binding of two seven-child layouts that R8 merged into one class: the trimming
 * toolbar (view_ve_trimming_tools) and the chat's "you blocked this user" bar
 * (view_chat_blocked_by_me). Each constructor fills the fields of its layout.
 */
public final class ViewChatBlockedByMeBinding implements ViewBinding {

    public final View rootView;

    // view_ve_trimming_tools: the tools that need a selected segment, delete and the speed labels
    public View selectionToolView;
    public View deleteView;
    public View secondSelectionToolView;
    public TextView speedText;
    public TextView speedTitle;

    // view_chat_blocked_by_me
    public MaterialButton btnDelete;
    public MaterialButton btnUnblock;

    public ViewChatBlockedByMeBinding(LinearLayout rootView, FrameLayout flSpeed, TextView tvDelete, TextView tvRatio,
                                      TextView tvRotate, TextView tvSegment, TextView tvSpeed, TextView tvTitleSpeed) {
        this.rootView = rootView;
        this.selectionToolView = flSpeed;
        this.deleteView = tvDelete;
        this.secondSelectionToolView = tvSegment;
        this.speedText = tvSpeed;
        this.speedTitle = tvTitleSpeed;
    }

    public ViewChatBlockedByMeBinding(ConstraintLayout rootView, MaterialButton btnDelete, MaterialButton btnUnblock,
                                      ImageView ivWarning, TextView tvDescription, TextView tvTitle, View vHorizontal,
                                      View vVertical) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUnblock = btnUnblock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
