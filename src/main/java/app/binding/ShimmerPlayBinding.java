/*
 * Binds a loading-placeholder layout whose ShimmerFrameLayout root holds avatar, nickname,
 * play-icon, content and sound placeholders. Only the root reaches the superclass, as groupView;
 * there are no variables, so invalidateAll sets one flag and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class ShimmerPlayBinding extends GroupContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.shimmerAvatar, 1);
        sViewsWithIds.put(R.id.shimmerNickname, 2);
        sViewsWithIds.put(R.id.imgPlay, 3);
        sViewsWithIds.put(R.id.shimmerContent, 4);
        sViewsWithIds.put(R.id.shimmerSound, 5);
    }

    public ShimmerPlayBinding(View root) {
        // Six slots: root 0, then the five ids in the order mapped above.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ShimmerPlayBinding(View view, Object[] objArr) {
        super(null, view, (ShimmerFrameLayout) objArr[0]);
        // The placeholder views are only type-checked, not kept
        AppCompatImageView playIcon = (AppCompatImageView) objArr[3];
        CustomShapeableImageView avatar = (CustomShapeableImageView) objArr[1];
        View contentShimmer = (View) objArr[4];
        View nicknameShimmer = (View) objArr[2];
        View soundShimmer = (View) objArr[5];
        // Clears the root's binding tag once the views are mapped.
        this.groupView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Bit 1 is the only flag this binding uses.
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
        // Returns true for every id though nothing is stored.
        return true;
    }
}
