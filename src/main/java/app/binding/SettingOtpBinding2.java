/*
 * Binds a settings screen whose only content is an included progress toolbar layout, held as
 * nestedBinding in the base class. On a full refresh it pushes fixed values into the nested
 * binding: a ratio, a loading flag, a mode, and a title and hint from string resources. It then
 * runs the nested binding's own pending work. Invalidation, pending checks and lifecycle owner
 * changes are passed on to the nested binding. A change the nested binding reports for field 0
 * marks this binding dirty.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.R;

public final class SettingOtpBinding2 extends BaseSettingBinding {

    public static final IncludedLayouts includedLayouts;

    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(2);
        includedLayouts = layouts;
        String[] strArr = {"layout_setting_otp"};
        int[] iArr = {1};
        int[] iArr2 = {R.layout.layout_setting_otp};
        // The include sits in the root at slot 0 and fills slot 1 with the layout_setting_otp
        // binding.
        layouts.setIncludes(0, strArr, iArr, iArr2);
    }

    public SettingOtpBinding2(View view) {
        // Two slots: the root layout and the included binding.
        this(view, ViewDataBinding.mapBindings(null, view, 2, includedLayouts, null));
    }

    private SettingOtpBinding2(View view, Object[] bindings) {
        super(null, view, (ProgressToolbarBinding) bindings[1]);
        this.dirtyFlags = -1L;
        // The nested binding is registered as contained only when its slot was filled.
        ViewDataBinding nested = this.nestedBinding;
        if (nested != null) {
            setContainedBinding(nested);
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        linearLayoutCompat.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, the full refresh, applies the fixed values. Bit 1, set by a nested change,
        // does not send them again.
        if ((flags & 2) != 0) {
            this.nestedBinding.setRatio(0.7f);
            this.nestedBinding.setLoading(Boolean.FALSE);
            this.nestedBinding.setMode(120);
            this.nestedBinding.setMessage(getRoot().getResources().getString(R.string.setting_authentication_number_tv_app_title));
            this.nestedBinding.setHint(getRoot().getResources().getString(R.string.setting_authentication_number_tv_app));
        }
        // Runs after the values above are set, so the nested views show them in the same pass.
        executeBindingsOn(this.nestedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the nested binding still has work, even if this binding's own bits are
        // clear.
        if (this.nestedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the nested binding as well makes its views refresh with the new values.
        this.nestedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding. Any other id is not observed here and returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        return onNestedBindingChange((ProgressToolbarBinding) object, fieldId);
    }

    private boolean onNestedBindingChange(ProgressToolbarBinding binding, int fieldId) {
        // Only field id 0 from the nested binding counts. It sets bit 1 and returns true to report
        // that the change was handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
        this.nestedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
