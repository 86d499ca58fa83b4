/*
 * Attaches data binding to a layout made of one FragmentContainerView at its root, with no bound
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentHostBinding6 extends FragmentHostBase {

    public long mDirtyFlags = -1L;

    /**
     * The container is slot 0 of a one-slot mapBindings result, which is the root view.
     */
    public FragmentHostBinding6(View root) {
        super(null, root,
                ((FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0])
        );
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; executeBindings just resets it to 0 with no view to
            // update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
