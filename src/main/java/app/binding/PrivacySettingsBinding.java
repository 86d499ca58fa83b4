/*
 * Binds a layout that is just a FragmentContainerView and has no variables, so a rebind only
 * clears the dirty bit. The constructor takes slot 0 of a one-slot mapping as the container, gives
 * it a fixed string tag, stores this binding on the root and requests a first rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class PrivacySettingsBinding extends FragmentHostBinding {

    public long mDirtyFlags = -1L;

    public PrivacySettingsBinding(View rootView) {
        super(null, rootView, (FragmentContainerView) ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0]);
        fragmentContainer.setTag("SettingPrivacy");
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because the layout has no variables.
        return true;
    }
}
