/*
 * Binds a layout whose root is a single FragmentContainerView and which has no bound values. The
 * constructor takes the one view mapBindings finds, clears its tag and invalidates.
 * executeBindings only clears the dirty bit, and setVariable reports every id as accepted without
 * storing anything.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentContainerBinding6
        extends FragmentHostBinding {

    public long mDirtyFlags = -1L;

    public FragmentContainerBinding6(final View view) {
        super(null, view, (FragmentContainerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
