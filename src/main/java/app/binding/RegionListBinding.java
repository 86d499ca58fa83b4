/*
 * Binds a region picker's layout: it maps a drag indicator and a fast-scroll list by id and passes
 * only the list to the base. Nothing is bound, so a rebind clears the bit 0x1 that invalidateAll
 * sets and changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.R;
import io.ixteto.util.widget.IndexFastScrollRecyclerView;
import androidx.databinding.ViewDataBinding;

public final class RegionListBinding extends AbstractRegionListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIndicator, 1);
        // rcvRegions takes slot 2 and becomes the base's only view; the drag indicator in slot 1
        // is mapped but not passed on.
        sViewsWithIds.put(R.id.rcvRegions, 2);
    }

    public RegionListBinding(View root) {
        // 3 slots cover the root at slot 0 and the two ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RegionListBinding(View root, Object[] views) {
        super(null, root
                , (IndexFastScrollRecyclerView) views[2]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
