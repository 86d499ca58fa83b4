/*
 * Maps a shimmer layout that has no binding expressions. Its only job is to hand the root shimmer
 * frame to the base, and its dirty flag records only whether a rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

public final class AvatarShimmerBinding extends EmptyNotificationBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgAvatar, 1);
        sparseIntArray.put(R.id.tvNickName, 2);
        sparseIntArray.put(R.id.tvName, 3);
    }

    public AvatarShimmerBinding(View view) {
        // Four slots: the root shimmer at 0, and the avatar, nickname and name views found by id
        // at 1 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    /**
     * There are no expressions to evaluate, so a pass just clears the flag that invalidateAll set.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private AvatarShimmerBinding(View view, Object[] objArr) {
        super(null, view, (ShimmerFrameLayout) objArr[0]);
        this.mDirtyFlags = -1;
        this.shimmerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true for any variable id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
