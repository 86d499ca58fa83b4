/*
 * Binds a layout that holds only a fragment container, which is also its root. There are no
 * variables: each pass just clears the flags, and setVariable accepts any id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class PrivacySettingBinding extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    public PrivacySettingBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PrivacySettingBinding(View root, Object[] views) {
        super(null, root, (FragmentContainerView) views[0]);

        // The container gets a fixed string tag instead of a cleared one; the R.id.dataBinding
        // entry below is a separate keyed tag and leaves it intact.
        fragmentContainer.setTag("SettingPrivacy");

        root.setTag(R.id.dataBinding, this);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
