/*
 * Binds a layout whose root ConstraintLayout holds a single label TextView, and exposes no
 * settable variables. The constructor maps two views, keeps the label, tags the root with this
 * binding and triggers a full rebind, which through executeBindings writes null text to the label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelBinding extends ViewBindingBase {

    public final TextView labelText;
    public long mDirtyFlags = -1L;

    public LabelBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, null));
    }

    private LabelBinding(View rootView, Object[] binding) {
        super(0, rootView, null);
        ((ConstraintLayout) binding[0]).setTag(null);
        this.labelText = (TextView) binding[1];
        this.labelText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Mask 5 covers bit 1 and the full-rebind bit 4 that invalidateAll sets, so every full
        // rebind sets the label's text to null.
        if ((dirtyFlags & 5L) != 0) TextViewBindingAdapter.setText(this.labelText, null);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and keeps no value, so no setVariable call changes
        // the views.
        return true;
    }
}
