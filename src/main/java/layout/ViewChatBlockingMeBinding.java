package layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of one-child layouts that R8 merged into one class ({@code kind} tells them
 * apart; 3 is the chat's "blocked by the other user" bar, view_chat_blocking_me, with its delete
 * button).
 */
public final class ViewChatBlockingMeBinding implements ViewBinding {

    public final int kind;
    public final View rootView;
    public final View btnDelete;

    public ViewChatBlockingMeBinding(View rootView, View btnDelete, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.btnDelete = btnDelete;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
