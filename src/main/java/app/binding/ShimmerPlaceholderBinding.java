/*
 * Binds a shimmer placeholder whose only bound view is an icon image. Each full rebind loads the
 * bg_feed_placeholder drawable into that icon with no image source, and nothing else is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

import binder.TextBinder;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public final class ShimmerPlaceholderBinding extends IconBinding  {

    public long mDirtyFlags = -1L;

    public ShimmerPlaceholderBinding(View root) {
        // Five slots: the ShimmerFrameLayout root in 0, the icon in 1, and the btnVote, tvName and
        // tvNickname views in 2 to 4, which are mapped but not kept.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and the body.
    private ShimmerPlaceholderBinding(View root, Object[] views) {
        super(null, root, (AppCompatImageView) views[1]);
        this.iconView.setTag(null);
        ((ShimmerFrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnVote, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvNickname, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 0x28 includes invalidateAll's 0x20, so each full rebind reapplies the placeholder.
        if ((dirtyFlags & 0x28L) != 0L) {
            AppCompatImageView view = this.iconView;
            // The drawable is resolved through AppCompatResources from the view's own context on
            // each pass.
            TextBinder.bindImageWithPlaceholder(view, null, AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_feed_placeholder));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
