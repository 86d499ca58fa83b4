package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

/**
 * Holds only a fragment container, tagged so the fragment can find it.
 */
public final class OtherProfileBinding extends FragmentContainerBinding5 {
    /**
     * All bits set until the constructor's j() call resets it to 1.
     */
    public long mDirtyFlags = -1L;

    public OtherProfileBinding(View root) {
        // Only one bound view, so index 0 is the container; no id map is needed.
        super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        // Replaces the binding-lookup tag with a fixed string identifying this container.
        fragmentContainer.setTag("OtherProfile");
        root.setTag(R.ViewId.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // No bindings to run, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int i1, int i2, Object object) {
        return false;
    }
}
