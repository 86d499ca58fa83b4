/*
 * Binds a row with two text views: the hint goes to the primary text and the base's label to the
 * secondary text, each passed to ViewBindingAdapters.setLabel and then set as the text. setHint
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import viewadapters.ViewBindingAdapters;

public final class ButtonBarBinding
        extends TextRowBinding {

    /**
     * Maps the one view found by id, llButton, to slot 3 of the array mapBindings returns; slots 0
     * to 2 hold the root and the two text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 is the label, 0x2 the hint and 0x4 means everything; the constructor's invalidateAll
     * replaces this all-ones start value.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llButton, 3);
    }

    public ButtonBarBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ButtonBarBinding(final View view, final Object[] bindings) {
        super(null, view, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setHint(final CharSequence mHint) {
        this.hint = mHint;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(48);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        CharSequence hint = this.hint;
        // Both masks include the 0x4 bit, so after invalidateAll both views are set; setHint alone
        // leaves flags 0x2, so hintChanged is 0x2 and labelChanged is 0.
        long labelChanged = 0x5L & dirtyFlags;
        long hintChanged = dirtyFlags & 0x6L;
        // The hint is turned into a String only when its bit is set; a null hint gives a null
        // label.
        String hintString = hintChanged != 0L && hint != null ? hint.toString() : null;
        if (hintChanged != 0x0L) {
            ViewBindingAdapters.setLabel(this.primaryText, hintString);
            TextViewBindingAdapter.setText(this.primaryText, hint);
        }
        if (labelChanged != 0x0L) {
            ViewBindingAdapters.setLabel(this.secondaryText, label);
            TextViewBindingAdapter.setText(this.secondaryText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.description48 == variableId) {
            setHint((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }
}
