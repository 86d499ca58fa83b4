/*
 * Binds a layout that consists only of a ShimmerFrameLayout, passed to the base as its shimmer
 * layout with no second view. There are no variables: executeBindings just clears mDirtyFlags,
 * which invalidateAll sets to 1, so hasPendingBindings stays true until a pass runs. setVariable
 * accepts every id and ignores the value.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class ShimmerOnlyBinding extends AvatarFrameBindingBase {

    public long mDirtyFlags = -1L;

    public ShimmerOnlyBinding(View rootView) {
        super(rootView, (ShimmerFrameLayout) ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0], null);
        ((ShimmerFrameLayout) shimmerLayout).setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
