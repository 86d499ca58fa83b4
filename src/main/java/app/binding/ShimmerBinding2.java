package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

/**
 * Binding for a shimmer placeholder with no bound values.
 */
public final class ShimmerBinding2 extends EmptyBaseBinding {

    public long pendingFlags;

    public ShimmerBinding2(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private ShimmerBinding2(View rootView, Object[] frameLayout) {
        // Zero local fields and no binding component, since nothing here is observed.
        super(0, rootView, null);
        pendingFlags = -1;
        ((ShimmerFrameLayout) frameLayout[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void b() {
        // Only clears the flags; there is nothing to bind.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

}
