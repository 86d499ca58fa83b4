/*
 * Binds one text value onto a MaterialButton that is the layout's only mapped view.
 * executeBindings reads the text kept by the base class and pushes it to the button whenever
 * either of the low two dirty bits is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonTextBinding5 extends TextButtonBinding {

    /**
     * Starts with all bits set so the binding counts as pending before its first pass.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps any change marked during the pass
            // for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }
        CharSequence buttonText = this.mText;

        long flags0 = dirty & 3;

        if (flags0 != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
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
                // Bit 2 falls inside the mask 3 checked above, so a full invalidate rewrites the
                // button text.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    public ButtonTextBinding5(View root) {
        // mapBindings with one slot returns the button at index 0, which is both the root and the
        // bound view.
        super(null, root, (MaterialButton) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
