/*
 * Binds the search history panel: it maps the list and the delete-all text and binds the list's
 * adapter. invalidateAll sets bit 0x2. executeBindings passes the base's adapter field to the list
 * when bit 0x2 or bit 0x1 is set. The recent-searches heading and the divider are mapped by id but
 * not handed to the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class SearchHistoryBinding extends AbstractSearchHistoryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids. Slot 1, the list, is not listed and is filled without
        // this table, and the root is in slot 0.
        sViewsWithIds.put(R.id.tvSearchRecent, 2);
        sViewsWithIds.put(R.id.tvDeleteAll, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public SearchHistoryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SearchHistoryBinding(View root, Object[] views) {
        super(null, root
                , (RecyclerView) views[1]
                , (AppCompatTextView) views[3]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // Example: a full rebind gives 0x2, and 0x2 & 0x3 is nonzero, so the adapter is applied
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
