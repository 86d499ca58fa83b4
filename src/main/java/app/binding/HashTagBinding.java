/*
 * Binds a hashtag row's two text views: label goes to the first view and text to the second, and
 * each value also drives that view's visibility through bindTextVisibility. Setters store the
 * value, set a dirty bit (0x1 text, 0x2 label) and request a rebind. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import adapters.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class HashTagBinding extends StringPairBinding {

    public long mDirtyFlags = -1L;

    public HashTagBinding(View root) {
        // Four slots: the root in 0, the text views in 1 and 2, and the ivHashTag view in 3, which
        // sViewsWithIds places there but which no field keeps.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private HashTagBinding(View root, Object[] views) {
        // Slot 2 becomes firstTextView and slot 1 becomes secondTextView.
        super(null, root, (TextView) views[2], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHashTag, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        String label = this.label;
        // Mask 6 is label (0x2) or invalidateAll (0x4). After invalidateAll the flags are 4, so
        // both branches run and each view gets its current value, null included.
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapters.bindTextVisibility(this.firstTextView, label);
            TextViewBindingAdapter.setText(this.firstTextView, label);
        }
        // Bit 1 is text, set by setText.
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapters.bindTextVisibility(this.secondTextView, text);
            TextViewBindingAdapter.setText(this.secondTextView, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone marks a full rebind, and both masks in executeBindings include it.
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
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setText, a label change is also announced to property observers.
        notifyPropertyChanged(66);
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the label variable is accepted through this generic path; any other id returns
        // false.
        if (BR.label66 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    // A variable that the base declares; this layout binds it to the second text view, so the
    // setter marks it dirty and requests a rebind.
    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
