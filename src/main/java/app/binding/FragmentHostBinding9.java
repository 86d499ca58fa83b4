package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

/**
 * Wraps one FragmentContainerView. There are no variables, so b() only clears the flags and j()
 * sets bit 1.
 */
public final class FragmentHostBinding9 extends FragmentHostBinding {

    public long dirtyFlags = -1L;

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
                // Any nonzero value makes h() report pending work.
                dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int index, Object updatedValue) {
        return false;
    }

    public FragmentHostBinding9(View root) {
        // Slot count 1. Slot 0 is the container.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FragmentHostBinding9(View root, Object[] bindings) {
        super(null, root, (FragmentContainerView) bindings[0]);
        FragmentContainerView fragmentContainer_ = (FragmentContainerView) bindings[0];
        fragmentContainer_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

}
