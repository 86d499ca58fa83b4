/*
 * Binds a layout whose only mapped view is its LinearLayout root and which has no variables. Every
 * pass only clears the dirty flags, and setVariable accepts any id without storing anything.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class LoadingBinding extends EmptyBaseBinding {
    public long dirtyFlags = -1L;

    public LoadingBinding(View root) {

        // One slot and no include or id tables, so views[0] is the root itself.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private LoadingBinding(View root, Object[] views) {
        super(0, root, null);

        ((LinearLayout) views[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is what turns hasPendingBindings false
            // after a pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
