/*
 * Binds one chat message row. Each setter stores its value, sets its own bit in dirtyFlags under
 * the lock, announces the change by BR id and asks for a rebind. executeBindings then takes and
 * clears the bits, derives the read state and the avatar, time and subtitle visibility from the
 * stored values, and writes only the views whose mask shares a dirty bit. Bit 0x200, set by
 * invalidateAll, is in every mask, so the constructor's call to it makes the first pass write
 * every view. Setters may run on any thread because each touches dirtyFlags only inside
 * synchronized (this).
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import format.TextFormatAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.util.customview.chat.ChatMessageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatMessageBinding2 extends ChatMessageBindingBase {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView avatarView;
    // The bound variables that the setters and executeBindings use under these names.
    // The setters take the holder's names: setPending -> unread (the progress bar), setFailed -> highlighted (the failed
    // mark), setUnread -> pending (the row's day, BR 147), setHighlighted -> mine (the row's time, BR 149).
    public Long countValue;
    public Boolean highlighted;
    public Boolean mine;
    public Boolean pending;
    public String subtitle;

    public final TextView timeText;
    public final ProgressBar progressBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200 before the
     * first pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Bit 0x40 lies only in the 0x248 mask, so a new value re-derives the read state and, through
     * isMine, the subtitle view's visibility; requestRebind schedules executeBindings rather than
     * running it here.
     */
    @Override
    public final void setHighlighted(Boolean mine) {
        this.mine = mine;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(149);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(182);
        this.requestRebind();
    }

    /**
     * Bit 0x100 reaches only the 0x300 mask, so the timestamp changes just the time text written
     * into subtitleView.
     */
    @Override
    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(254);
        this.requestRebind();
    }

    /**
     * Copying and clearing the bits in one locked step means a setter that runs during the pass
     * sets its bit for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean pending = this.pending;
        Long countValue = this.countValue;
        Boolean unread = this.unread;
        String subtitle = this.subtitle;
        Boolean highlighted = this.highlighted;
        Boolean mine = this.mine;
        Long timestamp = this.timestamp;
        // Mask 0x248 holds setPending's bit 0x8, setHighlighted's bit 0x40 and the full-rebind bit
        // 0x200. Example: after invalidateAll with unread null, safeUnbox gives false, read
        // becomes true and bit 0x800 is set, which later lets isMine be read.
        long unreadFlags = dirtyFlags & 0x248L;
        boolean subtitleVisible = false;
        boolean read;
        if (unreadFlags != 0L) {
            read = !ViewDataBinding.safeUnbox(unread);
            if (unreadFlags != 0L) {
                if (read) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            read = false;
        }
        // Mask 0x228 adds setFailed's bit 0x20; a null highlighted unboxes to false, which keeps
        // the avatar hidden.
        long highlightFlags = dirtyFlags & 0x228L;
        boolean isHighlighted;
        if (highlightFlags != 0L) {
            isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightFlags != 0L) {
                dirtyFlags |= isHighlighted ? 8192L : 4096L;
            }
        } else {
            isHighlighted = false;
        }
        long timeTextFlags = dirtyFlags & 0x288L;
        boolean showTime;
        if (timeTextFlags != 0L) {
            // safeUnbox of a null Boolean gives false, so showTime is true whenever this mask has
            // a dirty bit, and timeVisible then follows read alone.
            showTime = !ViewDataBinding.safeUnbox((Boolean) null);
            if (timeTextFlags != 0L) {
                dirtyFlags |= showTime ? 32768L : 16384L;
            }
        } else {
            showTime = false;
        }
        // A null timestamp becomes 0 before formatting; outside mask 0x300 the value is not used.
        long timestampValue = (dirtyFlags & 0x300L) != 0L ? timestamp == null ? 0L : timestamp.longValue() : 0L;
        // Re-evaluate the read state when a dependent visibility needs it
        if ((dirtyFlags & 0xa000L) != 0L) {
            read = !ViewDataBinding.safeUnbox(unread);
            if ((dirtyFlags & 0x248L) != 0L) {
                if (read) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        long avatarFlags = dirtyFlags & 0x228L;
        // Parsed as (avatarFlags != 0 && isHighlighted) ? read : false, so the avatar shows only
        // when the failed flag is true and the unread value is false or null.
        boolean avatarVisible = avatarFlags != 0L && isHighlighted ? read : false;
        long timeFlags = dirtyFlags & 0x288L;
        boolean timeVisible = timeFlags != 0L && showTime ? read : false;
        // Bit 0x800 is set only when read is true, so mine is unboxed only for read rows, a null
        // mine counting as false. With read and mine both true and mask 0x248 dirty,
        // subtitleVisible becomes true.
        boolean isMine = (dirtyFlags & 0x800L) != 0L ? ViewDataBinding.safeUnbox(mine) : false;
        long subtitleFlags = 0x248L & dirtyFlags;
        if (subtitleFlags != 0L && read) {
            subtitleVisible = isMine;
        }

        if (avatarFlags != 0L) {
            ViewBindingAdapters.setVisible(this.avatarView, avatarVisible);
        }

        if (timeFlags != 0L) {
            ViewBindingAdapters.setVisible(this.timeText, timeVisible);
        }

        // The progress bar's visibility takes setPending's Boolean directly, under bits 0x8 and
        // 0x200.
        if ((0x208L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.progressBar, unread);
        }

        // timestampView gets both the count text (bits 0x2, 0x200) and, just below, the visibility
        // from setUnread's value (bits 0x1, 0x200).
        if ((0x202L & dirtyFlags) != 0L) {
            TextFormatAdapters.setCountText(this.timestampView, countValue);
        }

        if ((0x201L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.timestampView, pending);
        }

        // The subtitle string goes into messageView; subtitleView receives the formatted timestamp
        // below.
        if ((0x210L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, subtitle);
        }

        if ((dirtyFlags & 0x300L) != 0L) {
            TextFormatAdapters.setTimeText(this.subtitleView, timestampValue);
        }

        // Uses the same 0x248 mask as the read state, so subtitleView's visibility updates
        // whenever setPending's or setHighlighted's value changes.
        if (subtitleFlags != 0L) {
            ViewBindingAdapters.setVisible(this.subtitleView, subtitleVisible);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns rather than ORs 0x200, replacing any pending bits; since 0x200 is in every mask, the
     * next pass rewrites all views anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered, so a field-change notice never marks this binding
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x20 lies only in the 0x228 mask, so the failed flag changes just the avatar's
     * visibility.
     */
    @Override
    public final void setFailed(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(110);
        this.requestRebind();
    }

    /**
     * Bit 0x8 is in masks 0x248, 0x288 and 0x208, so this value moves the progress bar and the
     * time text's and subtitle view's visibility in one pass.
     */
    @Override
    public final void setPending(Boolean unread) {
        this.unread = unread;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(122);
        this.requestRebind();
    }

    /**
     * Bit 0x1 lies only in mask 0x201, so this value changes just timestampView's visibility.
     */
    @Override
    public final void setUnread(Boolean pending) {
        this.pending = pending;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(147);
        this.requestRebind();
    }

    /**
     * mapBindings fills seven slots from the layout's views, slot 0 being the root
     * ConstraintLayout.
     */
    public ChatMessageBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private ChatMessageBinding2(View view, Object[] bindings) {
        // Slots 6, 1, 2 and 3 go to the base; slots 4 and 5, the time text and progress bar, are
        // kept here.
        super(null, view, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[1], (ChatMessageView) bindings[2], (TextView) bindings[3]);
        this.avatarView = avatar;
        this.subtitleView = nameView;
        // Clearing each tag drops the marker mapBindings found the view by.
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.timestampView.setTag(null);
        this.messageView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil.getBinding on
        // that root returns it.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Routes a BR id to its setter and returns true, or false for any other id; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.highlighted == variableId) {
            setFailed((Boolean) variable);
        } else if (BR.followVisible == variableId) {
            setPending((Boolean) variable);
        } else if (BR.followed147 == variableId) {
            setUnread((Boolean) variable);
        } else if (BR.following149 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (BR.subtitle182 == variableId) {
            setSubtitle((String) variable);
        } else if (BR.caption254 == variableId) {
            setTimestamp((Long) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
