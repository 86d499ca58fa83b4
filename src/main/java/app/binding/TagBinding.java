/*
 * Binds a layout that has no variables. The constructor maps a one-slot binding array, hands its
 * root to the base as the effect view and registers itself on the root. A rebind only clears the
 * dirty flags, and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.view.View;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class TagBinding extends ItemTimelineEffectBinding {

    public long mDirtyFlags = -1L;

    public TagBinding(final View view) {
        super(view, ((View) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]), null);
        this.effectView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used and marks the pending first pass.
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // This layout binds no variables; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
