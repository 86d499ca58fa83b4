package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class PrivacySettingBinding extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    public PrivacySettingBinding(View root) {

        final Object[] views = ViewDataBinding.mapBindings(null, root, 1, null, null);
        super(null, root, (FragmentContainerView) views[0]);

        // Unlike the other bound views, this one gets a fixed string tag instead of having its tag
        // cleared. Keep the exact text if anything looks the container up by tag.
        fragmentContainer.setTag("SettingPrivacy");

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // Nothing is bound here. A pass only clears the pending flag, so h() returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int dirtyFlag, Object observable) {
        return false;
    }
}
