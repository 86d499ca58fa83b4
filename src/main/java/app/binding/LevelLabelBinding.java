/*
 * Binds a level row's two AppCompat text views. text, a CharSequence, goes straight to the first
 * view, and label goes to the second through bindLabel. The dirty bits are 0x1 for text, 0x2 for
 * label and 0x4 for invalidateAll. executeBindings swaps the flags to zero under the lock and
 * updates only the views whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import text.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class LevelLabelBinding extends TextPairBinding {

    public long mDirtyFlags = -1L;

    public LevelLabelBinding(View root) {
        // Four slots: the root, the two text views, and the imgLevel view in slot 3, which is only
        // mapped.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private LevelLabelBinding(View root, Object[] views) {
        super(null, root, (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgLevel, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence text = this.text;
        String label = this.label;
        // Mask 5 is text or a full rebind, so after invalidateAll (flags 4) the first view is set
        // even when text is null.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, text);
        }
        // Mask 6 is label's bit 0x2 or a full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapters.bindLabel(this.secondTextView, label);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(CharSequence text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the description property, the same id that setVariable matches.
        notifyPropertyChanged(24);
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the description variable reaches setText; any other id is refused with false.
        if (BR.description24 == variableId) {
            setText((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }
}
