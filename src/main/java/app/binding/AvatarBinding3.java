/*
 * Binds a layout whose only view is an image: the root is slot 0 and goes to the base as the image
 * view. No variables are bound, so each rebind only clears dirtyFlags back to zero.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class AvatarBinding3 extends ImageBinding {

    public long dirtyFlags = -1;

    public AvatarBinding3(View root) {
        // mapBindings is asked for one slot and given no id table, so slot 0 is the root itself,
        // cast to an image view.
        super(null, root, (AppCompatImageView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        ivImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules a pass, so hasPendingBindings stays true
        // until executeBindings runs.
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
