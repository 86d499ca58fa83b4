/*
 * Binds a chat message row's variables to its avatar, two text views and a ChatMessageView. Each
 * setter stores its value, ORs its own bit into mDirtyFlags, notifies its property id and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose mask matches. Bit 0x80 stands for a full rebind and is part of every mask, so
 * invalidateAll, which the constructor calls, refreshes every view. setVariable routes BR ids to
 * the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.ViewBindingAdapters;
import imaging.ImageLoader;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.chat.ChatMessageView;
import text.TextBinder;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatMessageBinding extends ChatMessageBase {
    // The base's views under the names this binding reads them by.
    public final TextView nameText;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.Boolean followed;
    public java.lang.String imageUrl;
    public java.lang.String name;
    public java.lang.Boolean online;
    public java.lang.Boolean showStatus;
    public java.lang.Long userId;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    public long mDirtyFlags = -1L;
    public final TextView statusText;

    public ChatMessageBinding(View root) {
        // mapBindings finds the tagged views under root and returns them in a five-slot array:
        // slot 0 is the root ConstraintLayout, and slots 1 to 4 are the views handed on below.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private ChatMessageBinding(View root, Object[] bindings) {
        super(null, root,
                ((CustomShapeableImageView)bindings[2]),
                ((TextView)bindings[1]),
                ((ChatMessageView)bindings[3])
        );
        // nameText is the same TextView object as the base's contentText, taken from slot 1.
        this.nameText = contentText;
        // Clears the tag that mapBindings used to locate each view.
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = ((TextView) bindings[4]);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.messageView.setTag(null);
        // Registers this binding on root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long countValue;
        // The snapshot and the reset happen together under the lock, so a setter bit added
        // afterwards stays set for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            countValue = 0L;
            mDirtyFlags = 0;
        }
        java.lang.Boolean followed = this.followed;
        java.lang.String name = this.name;
        java.lang.Boolean online = this.online;
        java.lang.Long userId = this.userId;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.Boolean showStatus = this.showStatus;
        java.lang.Long count = this.count;
        // count comes from the base. A null count leaves countValue at 0, so setCountText receives
        // 0, while setCount(5L) sets bit 0x40 and 5 is passed.
        if ((dirtyFlags & 0xc0L) != 0 && count != null) {
            countValue = count;
        }
        // No setter in this class sets bit 0x4, so here this branch runs on a full rebind and
        // reads online as it stands at that moment.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBindingAdapters.setVisibleIfTrue(this.avatarView, online);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Runs on setImageUrl (0x10) or on a full rebind; ImageLoader.load is given
            // R.drawable.ic_profile_none along with the URL.
            ImageLoader.load(this.avatarView, R.drawable.ic_profile_none, this.avatarView, imageUrl);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextBinder.setCountText(this.statusText, countValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdapters.setVisibleIfTrue(this.statusText, showStatus);
        }
        // nameText receives userId through setUserIdText; setUserId sets bit 0x8.
        if ((dirtyFlags & 0x88L) != 0) {
            TextBinder.setUserIdText(this.nameText, userId);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            ViewBindingAdapters.setVisibleIfTrue(this.nameText, followed);
        }
        // The name variable is written into messageView. For example, setName("x") sets 0x2, and
        // only this branch runs on the next pass.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, name);
        }
    }

    @Override
    public final void setFollowed(java.lang.Boolean Followed) {
        this.followed = Followed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 147 is the property id passed to observers; each setter notifies its own id before
        // scheduling executeBindings through requestRebind.
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void setName(java.lang.String Name) {
        this.name = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public final void setShowStatus(java.lang.Boolean ShowStatus) {
        this.showStatus = ShowStatus;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void setUserId(java.lang.Long UserId) {
        this.userId = UserId;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setCount(java.lang.Long Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller learns the variable was not taken, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.caption7 == variableId) {
            setImageUrl((java.lang.String) variable);
        } else if (BR.label44 == variableId) {
            setUserId((java.lang.Long) variable);
        } else if (BR.followed147 == variableId) {
            setFollowed((java.lang.Boolean) variable);
        } else if (BR.following149 == variableId) {
            setShowStatus((java.lang.Boolean) variable);
        } else if (BR.subtitle182 == variableId) {
            setName((java.lang.String) variable);
        } else if (BR.caption254 == variableId) {
            setCount((java.lang.Long) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setFlagC(Boolean flagC) {
        this.flagC = flagC;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setFlagB(Boolean flagB) {
        this.flagB = flagB;
    }
}
