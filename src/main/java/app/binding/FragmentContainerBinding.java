/*
 * Binds a layout whose root is itself a FragmentContainerView. It has no variables, so its single
 * dirty flag only tracks whether the first pass after an invalidation has run.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding extends FragmentBase {

    public long mDirtyFlags = -1L;

    public FragmentContainerBinding(View root) {
        // mapBindings with one slot returns the root in slot 0, and that view becomes the fragment
        // container.
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag and hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
