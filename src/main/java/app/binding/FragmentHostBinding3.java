/*
 * Binds a layout whose root is itself a fragment container: a single mapBindings slot holds the
 * root, which goes to the base as its only view. No values are bound, so a rebind only clears the
 * flag that invalidateAll sets.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentHostBinding3 extends AbstractFragmentHostBinding {

    public FragmentHostBinding3(View root) {
        super(null, root
                , (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]
        );
        this.fragmentContainer.setTag(null);
        // Stores the binding on the root so a lookup from the root view finds it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
