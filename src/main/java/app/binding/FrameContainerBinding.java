/*
 * Binds a layout made of only a FrameLayout root, with no id-mapped children and no variables. The
 * constructor maps the one view, tags the root with this binding and schedules a rebind. The
 * single dirty bit only records that a pass is pending, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class FrameContainerBinding extends EmptyBaseBinding {

    public long dirtyFlags;

    public FrameContainerBinding(View root) {
        // A count of 1 and no id table means only the root is mapped, at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // Views are mapped once and handed over here
    private FrameContainerBinding(View root, Object[] bindings) {
        super(0, root, null);
        // -1 marks everything dirty until invalidateAll sets the one bit 0x1.
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
