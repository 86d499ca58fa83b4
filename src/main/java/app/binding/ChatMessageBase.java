/*
 * Abstract binding base for a chat message row. It keeps the avatar, content text and message
 * views handed in by a subclass and declares the setters that the subclass implements for each
 * bound value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.chat.ChatMessageView;

public abstract class ChatMessageBase extends ViewDataBinding {

    public final CustomShapeableImageView avatarView;

    public final TextView contentText;

    public final ChatMessageView messageView;

    public String title;

    public Long count;

    public String avatarUrl;

    public Long timestamp;

    public Boolean flagA;

    public Boolean flagB;

    public Boolean flagC;

    public ChatMessageBase(Object bindingComponent, View root,
            CustomShapeableImageView avatarView, TextView contentText,
            ChatMessageView messageView) {
        // The 0 tells ViewDataBinding that this layout observes no observable fields.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.contentText = contentText;
        this.messageView = messageView;
    }

    public abstract void setFlagC(Boolean flagC);

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setTimestamp(Long timestamp);

    public abstract void setTitle(String title);

    public abstract void setCount(Long count);

    public abstract void setFlagB(Boolean flagB);

    /**
     * These five setters have no field of their own in this class; where their values are kept is
     * left to the subclass.
     */
    public abstract void setFollowed(java.lang.Boolean Followed);

    public abstract void setName(java.lang.String Name);

    public abstract void setShowStatus(java.lang.Boolean ShowStatus);

    public abstract void setUserId(java.lang.Long UserId);

    public abstract void setImageUrl(java.lang.String ImageUrl);
}
