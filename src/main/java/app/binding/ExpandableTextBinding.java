/*
 * Binds a text view whose label switches between the show_less and more_title strings according to
 * an expanded flag, and whose state follows a second flag. setShowing stores the expanded flag,
 * marks bit 1 and requests a rebind. executeBindings then reads both flags and updates only what
 * the set bits cover.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import app.views.ViewBindingAdapters;

public final class ExpandableTextBinding extends ToggleTextBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean expanded = this.mFlagB;
        Boolean highlighted = this.mFlagA;
        // 5 is bits 1 and 4, so a setShowing call or a full invalidate recomputes the label.
        long combined = dirty & 5;
        String toggleLabel = null;
        if (combined != 0) {
            // A null flag unboxes to false, so the label falls back to more_title.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (combined != 0) {
                if (isExpanded) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
            if (isExpanded) {
                toggleLabel = this.textView.getResources().getString(R.string.show_less);
            } else {
                toggleLabel = this.textView.getResources().getString(R.string.more_title);
            }
        }

        // 6 is bits 2 and 4; setShowing sets neither, so it updates the label without touching the
        // state.
        if ((dirty & 6) != 0) {
            ViewBindingAdapters.setState(this.textView, highlighted);
        }

        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, toggleLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 4 lies in both masks, so a full invalidate rewrites both the label and the
                // state.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    @Override
    public final void setShowing(Boolean FlagB) {
        this.mFlagB = FlagB;
        synchronized (this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }
    public ExpandableTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ExpandableTextBinding(View root, Object[] bindings) {
        // Slot 0 is the FrameLayout root and slot 1 the text view.
        super(null, root, (AppCompatTextView) bindings[1]);
        FrameLayout root_ = (FrameLayout) bindings[0];
        root_.setTag(null);
        AppCompatTextView textView_ = (AppCompatTextView) bindings[1];
        textView_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false.
        if (BR.showing == variableId) {
            setShowing((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
