/*
 * Concrete binding for a layout whose root is a RecyclerView. executeBindings sets the base's
 * adapter field on it when bit 1 or the full-invalidation bit 2 is dirty. Neither setVariable nor
 * any method in this class stores adapter or sets bit 1.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding4 extends RecyclerListBindingBase3 {
    public long dirtyFlags = -1L;

    public RecyclerListBinding4(View root) {
        // Slot 0 of a one-slot map is the root, so recyclerView is the root view itself.
        super(null, root, (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls within mask 3, so the first pass sets the adapter once.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The adapter is passed as it is. A null value makes setAdapter detach any current
        // adapter.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        if ((dirtyFlags & 3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
