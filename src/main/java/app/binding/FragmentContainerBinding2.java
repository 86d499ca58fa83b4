/*
 * Binds a layout whose root is a single FragmentContainerView and which has no bound variables.
 * The constructor hands the view to FragmentHostBinding, tags the root with this binding and
 * invalidates. executeBindings only clears the dirty flag, since no view depends on it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentContainerBinding2 extends FragmentHostBinding {

    public long dirtyFlags = -1;

    public FragmentContainerBinding2(View root) {
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
