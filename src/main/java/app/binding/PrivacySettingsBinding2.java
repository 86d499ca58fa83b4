/*
 * Concrete binding for a privacy settings screen with one bound variable, checked, which drives a
 * switch. The constructor maps five slots, gives the back button and the switch to the base,
 * clears the switch's binding tag, registers itself on the root and invalidates. setChecked stores
 * the value, sets bit 1 and requests a rebind. executeBindings applies checked to the switch when
 * bit 1 or the full-invalidation bit 2 is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class PrivacySettingsBinding2 extends PrivacySettingsBindingBase {

    /**
     * The toolbar, back button and info text are found by id in slots 2 to 4. The switch is in
     * slot 1 and the root in slot 0.
     */
    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolBar, 2);
        viewIdIndex.put(R.id.btnBack, 3);
        viewIdIndex.put(R.id.text_privacy_info, 4);
    }

    public PrivacySettingsBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }

    private PrivacySettingsBinding2(View root, Object[] bindings) {
        // Slot 3 (btnBack) and slot 1 (the switch) go to the base. The other mapped views are only
        // type-checked below.
        super(null, root, (AppCompatImageView) bindings[3], (SwitchCompat) bindings[1]);
        // views not kept by the binding; cast only to check their types
        TextView privacyInfoText = (TextView) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        privacySwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is full invalidation. Mask 3 in executeBindings covers both it and
            // setChecked's bit 1.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        // With only one variable, any dirty bit rewrites the switch. A first pass after
        // invalidateAll applies whatever checked holds then.
        if ((dirtyFlags & 3L) != 0) {
            toggles.SwitchBindingAdapters.setChecked(privacySwitch, checked);
        }
    }

    @Override
    public final void setChecked(boolean b) {
        this.checked = b;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(137);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.checked137 == variableId) {
            // The Boolean cast is auto-unboxed into setChecked(boolean), so a null variable throws
            // NullPointerException.
            setChecked((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
