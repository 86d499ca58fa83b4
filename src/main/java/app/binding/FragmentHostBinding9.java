/*
 * Binds a layout that holds only a FragmentContainerView. It has no bound expressions, so a
 * binding pass just clears the dirty flags, and the class mostly tracks whether a pass is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentHostBinding9 extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
                // Setting bit 1 keeps hasPendingBindings true until the next pass runs.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object updatedValue, int index) {
        return false;
    }

    public FragmentHostBinding9(View root) {
        // One slot: the container at index 0 is the root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FragmentHostBinding9(View root, Object[] bindings) {
        super(null, root, (FragmentContainerView) bindings[0]);
        FragmentContainerView fragmentContainer_ = (FragmentContainerView) bindings[0];
        fragmentContainer_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since the layout has no variables.
        return true;
    }
}
