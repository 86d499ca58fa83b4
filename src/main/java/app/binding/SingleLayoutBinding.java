/*
 * Binds a layout whose root is a LinearLayout and which carries no variables. The constructor maps
 * one slot, clears the root's tag, stores this binding on the root view so it can be found from
 * the view, and requests a first rebind. invalidateAll sets bit 1, hasPendingBindings is true
 * while any bit is set, and executeBindings only clears the flags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class SingleLayoutBinding extends EmptyBaseBinding {

    public long mDirtyFlags = -1L;

    public SingleLayoutBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private SingleLayoutBinding(View rootView, Object[] binding) {
        super(0, rootView, null);
        ((LinearLayout) binding[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
