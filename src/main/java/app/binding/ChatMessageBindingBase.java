/*
 * Holds the views of a chat row (avatar, name, message view and time) together with the variables
 * that a generated subclass binds into them. This base only stores them, and every setter is
 * abstract. A local field count of 0 means the base observes no sources of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.ixteto.util.customview.chat.ChatMessageView;

public abstract class ChatMessageBindingBase extends androidx.databinding.ViewDataBinding {
    public Long timestamp;
    public String text;
    public Long chatId;
    public Boolean muted;
    public Boolean pinned;
    public Boolean selected;
    public Boolean unread;
    public final AppCompatImageView avatar;
    public final AppCompatTextView nameView;
    public final ChatMessageView messageView;
    public final TextView timeView;
    /** The timeView view under the name its bindings read. */
    public final TextView timestampView;

    public ChatMessageBindingBase(Object _bindingComponent, View _root
        , AppCompatImageView avatar
        , AppCompatTextView nameView
        , ChatMessageView messageView
        , TextView timeView
    ) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nameView = nameView;
        this.messageView = messageView;
        this.timeView = timeView;
        this.timestampView = this.timeView;
    }

    /**
     * setFailed, setSubtitle, setHighlighted and setPending have no matching field in this class,
     * unlike the other six setters, and chatId has a field but no setter.
     */
    public abstract void setMuted(Boolean muted);

    public abstract void setText(String text);

    public abstract void setTimestamp(Long timestamp);

    public abstract void setPinned(Boolean pinned);

    public abstract void setSelected(Boolean selected);

    public abstract void setUnread(Boolean unread);

    public abstract void setFailed(Boolean failed);

    public abstract void setSubtitle(String subtitle);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setPending(Boolean pending);
}
