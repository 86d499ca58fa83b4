/*
 * Shows or hides a violation item's layout from one Boolean. setChecked stores the value, sets bit
 * 0x1, notifies observers and schedules a rebind, and setVariable routes the matching id there.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits and, when either is set,
 * passes the raw Boolean to the visibility adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import app.imageloader.ViewBindingAdapters;

public final class ViolationItemBinding extends ToggleLayoutBinding {

    // Maps view ids to their index in the array returned by the view mapping
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.imgViolation, 1);
        viewIdIndexes.put(R.id.imgNext, 2);
    }

    public ViolationItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
    }

    private ViolationItemBinding(View root, Object[] bindings) {
        // Slot 0 is the tagged container; slots 1 and 2 from the id map are not passed to the
        // base.
        super(null, root, (ConstraintLayout) bindings[0]);
        containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The value is read after the bits are cleared, so a setChecked arriving meanwhile sets
        // 0x1 again and gets its own pass.
        Boolean checkedValue = this.checkedValue;
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.setVisible(containerLayout, checkedValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside mask 3, so the first pass applies the current value, which is null if
            // setChecked was never called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checkedValue = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.checked156 == variableId) {
            setChecked((Boolean) variable);
        } else {
            // Other ids return false so the caller can tell this binding does not hold them.
            return false;
        }
        return true;
    }
}
