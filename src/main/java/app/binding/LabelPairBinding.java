/*
 * Binds a two-text row: the root and both text views come from mapBindings and show the text and
 * label values. setLabel stores its value, sets bit 0x2 and requests a rebind. executeBindings
 * updates only the views whose bits are set, and 0x4 stands for the full rebind that invalidateAll
 * requests. This class defines no setter for text, so text reaches its view only on a full rebind
 * or when bit 0x1 is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelPairBinding extends AbstractLabelPairBinding {
    // The base's views under the names this binding reads them by.
    public final TextView textView;
    public final TextView labelView;
    public final ConstraintLayout container;
    // The bound variables that the setters and executeBindings use under these names.
    public java.lang.String label;
    public java.lang.String text;

    public LabelPairBinding(View root) {
        // No id table is needed because all three slots are bound views: the root and the two text
        // views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private LabelPairBinding(View root, Object[] views) {
        super(null, root
                , (ConstraintLayout) views[0]
                , (TextView) views[1]
                , (TextView) views[2]
        );
        this.textView = firstText;
        this.labelView = secondText;
        // The base's root field is the ConstraintLayout passed in slot 0.
        this.container = super.root;
        this.container.setTag(null);
        this.textView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.String label = this.label;
        // Example: after setLabel only, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0 and 0x2 & 0x6 is
        // 0x2, only labelView is set. After invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.label179 is handled; any other id returns false and the value is dropped.
        if (BR.label179 == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
