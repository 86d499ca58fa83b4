/*
 * Concrete binding for a layout whose only mapped view is a FragmentContainerView. The constructor
 * passes that view to the base, registers itself on the root and invalidates. No variables are
 * bound, so executeBindings only clears the dirty flag, and setVariable accepts any id.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentHostBinding7 extends FragmentHostBindingBase {
    public long dirtyFlags = -1L;

    public FragmentHostBinding7(View root) {
        // With a one-slot map, slot 0 is the root itself, so fragmentContainer and root are the
        // same view.
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
