/*
 * Binds a layout whose single view is a fragment container and that declares no variables. The
 * constructor passes that view to the base, clears its binding tag and stores the binding on the
 * root. Each rebind only clears bit 1, and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class SimpleFragmentBinding extends SearchPick1stBinding {

    public long dirtyFlags;

    public SimpleFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SimpleFragmentBinding(View root, Object[] refs) {
        super(null, root, (FragmentContainerView) refs[0]);
        dirtyFlags = -1;
        View untaggedTemp0 = (FragmentContainerView) refs[0];
        untaggedTemp0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Sets bit 1 and requests a rebind, and executeBindings answers by clearing the bit.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
