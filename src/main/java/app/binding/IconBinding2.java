/*
 * Binding for a layout made of one image view with no bound values. Construction tags the root
 * with the binding and requests a rebind, and each rebind only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import io.ixteto.th.R;

public final class IconBinding2 extends ImageOnlyBinding {
    public long dirtyFlags = -1L;

    public IconBinding2(View root) {
        // The single mapped slot, 0, holds the image view that is passed to the superclass.
        super(null, root,
                (AppCompatImageView) mapBindings(null, root, 1, null, null)[0]);

        badgeIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}
