/*
 * Binds a join card whose root is a shimmer container holding a hashtag image, a title and a join
 * button. These are found through viewIdIndex at slots 1 to 3, with the root at slot 0. The base
 * takes the button, the shimmer root and the title. No variables are bound, so executeBindings
 * only resets dirtyFlags to 0, and hasPendingBindings stays false until the next invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class CardJoinBinding extends ShimmerButtonBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.imgHashtag, 1);
        viewIdIndex.put(R.id.tvTitle, 2);
        viewIdIndex.put(R.id.btnJoin, 3);
    }

    public long dirtyFlags = -1L;

    public CardJoinBinding(View root) {
        // Four slots: the root plus the three ids in viewIdIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    private CardJoinBinding(View root, Object[] os) {
        super(null, root, (MaterialButton) os[3], (ShimmerFrameLayout) os[0], (View) os[2]);
        CustomShapeableImageView hashtagImage = (CustomShapeableImageView) os[1];
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
        // Removes the binding marker from the shimmer root, the view the base received as os[0].
        shimmerFrameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
