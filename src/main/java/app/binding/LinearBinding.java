/*
 * Binds a layout whose root is a linear layout with no bound variables or child views. The flag
 * word only tracks whether a bind is pending: the constructor's invalidateAll sets bit 0x1, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class LinearBinding extends EmptyBaseBinding {

    public long pendingFlags;

    public LinearBinding(View rootView) {
        // One slot holds just the root; no include or id map is needed because nothing else is
        // looked up.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private LinearBinding(View rootView, Object[] linearLayoutCompat) {
        super(0, rootView, null);
        pendingFlags = -1;
        ((LinearLayoutCompat) linearLayoutCompat[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
