/*
 * Fills a screen whose content is one included layout with its own ProgressToolbarBinding. On a
 * full rebind it pushes a fixed set of values into that included binding, then runs the included
 * binding's own pass. Pending checks, invalidation and the lifecycle owner are forwarded to it as
 * well.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.R;

public final class SettingOtpBinding extends FanCOtpBinding {
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(2);
        sIncludes = includes;
        // The root at slot 0 includes layout_setting_otp, whose binding lands in slot 1; there are
        // two slots in all.
        includes.setIncludes(0, new String[]{"layout_setting_otp"}, new int[]{1}, new int[]{R.layout.layout_setting_otp});
    }

    public SettingOtpBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, sIncludes, null));
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set by invalidateAll; on that pass the included binding gets ratio 0, loading
        // on, mode 180 and the two resource strings as message and hint.
        if ((dirtyFlags & 2) != 0) {
            this.toolbarBinding.setRatio(0.0f);
            this.toolbarBinding.setLoading(Boolean.TRUE);
            this.toolbarBinding.setMode(180);
            this.toolbarBinding.setMessage(getRoot().getResources().getString(R.string.setting_authentication_number_fancwallet_title));
            this.toolbarBinding.setHint(getRoot().getResources().getString(R.string.setting_authentication_number_fancwallet));
        }
        // Runs after the setters, so the included binding applies them in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the included binding; changes to any other local field are not handled.
        return onChangeToolbarBinding((ProgressToolbarBinding) obj, fieldId);
    }

    private boolean onChangeToolbarBinding(ProgressToolbarBinding progressToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    private SettingOtpBinding(View view, Object[] objArr) {
        super(null, view, (ProgressToolbarBinding) objArr[1]);
        this.mDirtyFlags = -1;
        ViewDataBinding binding = this.toolbarBinding;
        // Registers the included binding as a child only when the layout produced one.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
