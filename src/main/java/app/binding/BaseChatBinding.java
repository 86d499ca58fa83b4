/*
 * Holds the views of a chat screen and the variables its bindings read, while the concrete binding
 * supplies the setters for mute, nickname, block states and avatar. Four views are stored under
 * two field names each, both pointing at the same object. Code reading inputView or chatInputView,
 * blockedView or chatBlockedByMeView, blockingView or chatBlockingMeView, and messageList or
 * rvChatList gets the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.chat.ChatBlockedByMeView;
import io.ixteto.util.customview.chat.ChatBlockingMeView;
import io.ixteto.util.customview.chat.ChatInputView;

public abstract class BaseChatBinding extends androidx.databinding.ViewDataBinding {
    public final View divider;
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final ChatInputView inputView;
    /** The inputView view under the name its bindings read. */
    public final ChatInputView chatInputView;
    public final FrameLayout avatarFrame;
    public final CustomShapeableImageView avatarImage;
    public final ChatBlockedByMeView blockedView;
    /** The blockedView view under the name its bindings read. */
    public final ChatBlockedByMeView chatBlockedByMeView;
    public final androidx.appcompat.widget.AppCompatImageButton menuButton;
    public final ChatBlockingMeView blockingView;
    /** The blockingView view under the name its bindings read. */
    public final ChatBlockingMeView chatBlockingMeView;
    public final TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView messageList;
    /** The messageList view under the name its bindings read. */
    public final androidx.recyclerview.widget.RecyclerView rvChatList;
    /**
     * These are the adapter, flags and texts that the concrete binding's expressions read; they
     * stay null until something assigns them.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    public Boolean mMutedFlag;
    public Boolean mBlockingFlag;
    public Boolean mBlockedFlag;
    public String mNickname;
    public String mStatusMessage;

    /**
     * Arguments arrive in layout order, not field order: the first image button becomes
     * backButton, the second menuButton, and the trailing view2 becomes divider.
     */
    public BaseChatBinding(Object obj, View view, androidx.appcompat.widget.AppCompatImageButton appCompatImageButton, FrameLayout frameLayout, CustomShapeableImageView customShapeableImageView, androidx.appcompat.widget.AppCompatImageButton appCompatImageButton2, androidx.recyclerview.widget.RecyclerView recyclerView, TextView textView, ChatInputView chatInputView, ChatBlockedByMeView chatBlockedByMeView, ChatBlockingMeView chatBlockingMeView, View view2) {
        super(obj, view, 0);
        this.backButton = appCompatImageButton;
        this.avatarFrame = frameLayout;
        this.avatarImage = customShapeableImageView;
        this.menuButton = appCompatImageButton2;
        this.messageList = recyclerView;
        // Each alias is copied from the field assigned just before it, so the two names hold one
        // view; the alias can only be read after its source field is set.
        this.rvChatList = this.messageList;
        this.emptyText = textView;
        this.inputView = chatInputView;
        this.chatInputView = this.inputView;
        this.blockedView = chatBlockedByMeView;
        this.chatBlockedByMeView = this.blockedView;
        this.blockingView = chatBlockingMeView;
        this.chatBlockingMeView = this.blockingView;
        this.divider = view2;
    }

    /**
     * The concrete binding implements these abstract setters; each takes a boxed value, so null is
     * a legal argument.
     */
    public abstract void setMuted(Boolean bool);
    public abstract void setNickname(String str);
    public abstract void setBlocked(Boolean bool);

    public abstract void setBlockedByMe(Boolean blockedByMe);

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setBlockingMe(Boolean blockingMe);
}
