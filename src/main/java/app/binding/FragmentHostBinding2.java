/*
 * Connects a layout whose root is a FragmentContainerView to the base binding. It has no
 * variables, so each pass only clears the dirty word that invalidateAll set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentHostBinding2 extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    public FragmentHostBinding2(View root) {
        // A one-slot mapping with no id map, so slot 0 is the root, cast to FragmentContainerView.
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
