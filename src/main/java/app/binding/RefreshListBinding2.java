/*
 * Binds a RecyclerView inside a SwipeRefreshLayout. The constructor maps both views, and each
 * binding pass attaches the base's adapter field to the list when bit 0x1 or the full-refresh bit
 * 0x2 is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ixteto.th.R;

public final class RefreshListBinding2 extends RefreshListBindingBase {

    public long mDirtyFlags = -1L;

    public RefreshListBinding2(@NonNull View root) {
        // Two slots, both found by binding tag: the refresh layout in 0 and the list in 1.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private RefreshListBinding2(@NonNull View root, Object[] tmp) {
        super(null, root,
                (RecyclerView) tmp[1],
                (SwipeRefreshLayout) tmp[0]);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No method here sets bit 0x1, so a direct write to adapter reaches the list on a pass
        // with 0x2, such as the pass after invalidateAll.
        Adapter adapter = this.adapter;
        if ((dirty & 0x3L) != 0) {
            recyclerView.setAdapter(adapter);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object bindingComponent, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted without storing a value, so setVariable does not deliver an
        // adapter.
        return true;
    }
}
