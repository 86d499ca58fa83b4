/*
 * Binding for a layout with no bound values: invalidateAll sets one bit and asks for a rebind,
 * executeBindings only clears it, and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class EmptyStateBinding2 extends ViewBindingBase3 {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = dirtyFlags != 0L;
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EmptyStateBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    /**
     * mapBindings is asked for one slot, the root ConstraintLayout, whose tag is cleared before
     * the binding registers itself on the view.
     */
    private EmptyStateBinding2(View view, Object[] bindings) {
        super(0, view, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Returns true for any id, so setting an unknown variable reports success yet changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
