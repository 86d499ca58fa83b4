/*
 * Binds a layout that is a single fragment container: the root itself is slot 0 and goes to the
 * base as fragmentContainer. Nothing is bound, so the only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentContainerBinding3 extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    public FragmentContainerBinding3(View root) {
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        // Removes the binding marker mapBindings found the root by; the root then carries this
        // binding under dataBinding instead.
        fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
