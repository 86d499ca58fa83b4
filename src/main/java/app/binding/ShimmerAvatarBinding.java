/*
 * Binds a loading-placeholder layout under a ShimmerFrameLayout root with an avatar and two text
 * placeholders; it has no variables, so each rebind just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class ShimmerAvatarBinding extends ShimmerButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Ids map to slots 1 to 3; the root is slot 0.
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
    }

    public ShimmerAvatarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ShimmerAvatarBinding(View view, Object[] objArr) {
        // Passes the root and the content and date views to the superclass; slot order differs
        // from argument order.
        super(null, view, (ShimmerFrameLayout) objArr[0], (View) objArr[2], (View) objArr[3]);
        // The avatar view is only type-checked, not kept
        CustomShapeableImageView avatar = (CustomShapeableImageView) objArr[1];
        this.shimmerView.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        view.setTag(R.id.dataBinding, this);
        // Starts with bit 1 set and a rebind requested, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
