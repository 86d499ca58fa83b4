/*
 * Binds a layout whose root is a shimmer frame with no bound data. Constructing it maps the single
 * root slot, clears the root's tag, stores the binding on the view and marks bit 0x1 pending.
 * executeBindings only clears that bit, so after one bind hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class ShimmerBinding2 extends EmptyBaseBinding {

    public long pendingFlags;

    public ShimmerBinding2(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private ShimmerBinding2(View rootView, Object[] frameLayout) {
        super(0, rootView, null);
        pendingFlags = -1;
        ((ShimmerFrameLayout) frameLayout[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass exists only to reset the pending state.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
