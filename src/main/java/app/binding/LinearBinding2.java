/*
 * Binds a layout that is a single LinearLayout with no variables. The constructor maps the
 * one-slot array, clears the layout's tag, stores this binding on the root view and requests a
 * first rebind. executeBindings only clears the pending bit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class LinearBinding2 extends BaseLinearBinding {
    public long dirtyFlags;

    public LinearBinding2(View view) {
        // One slot, holding the root LinearLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private LinearBinding2(View view, Object[] bindings) {
        super(0, view, (Object) null);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Reports any variable id as handled; the value is ignored.
        return true;
    }
}
