/*
 * Binds a layout made of a single root view with no variables, so its rebind cycle only sets and
 * clears one pending bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class SingleViewBinding extends EmptyBaseBinding {

    public long dirtyFlags;

    public SingleViewBinding(View view) {
        // One slot, holding the root view. Its tag is cleared and then replaced with this binding.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private SingleViewBinding(View view, Object[] bindings) {
        super(0, view, (Object) null);
        this.dirtyFlags = -1L;
        View rootView = (View) bindings[0];
        rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled; the value is ignored.
        return true;
    }
}
