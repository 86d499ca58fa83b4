/*
 * Binds a layout whose root is a ShimmerFrameLayout and which has no variables. The constructor
 * maps one slot, clears the root's tag, stores this binding on the root and requests a first
 * rebind. executeBindings only clears mDirtyFlags, so a pass never touches the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class ShimmerLayoutBinding extends EmptyBaseBinding {

    public long mDirtyFlags = -1L;

    public ShimmerLayoutBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private ShimmerLayoutBinding(View rootView, Object[] binding) {
        super(0, rootView, null);
        ((ShimmerFrameLayout) binding[0]).setTag(null);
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
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it; bit 4 carries no other meaning here.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
