/*
 * Binds a layout whose root is a single RecyclerView, and sets the base's adapter field on that
 * list during executeBindings. The dirty word starts fully set and the constructor narrows it to
 * the invalidation bit. It is read and cleared under the object's lock, so a rebind request from
 * another thread cannot slip between the read and the clear.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

public final class BlockedListBinding extends ReviewListBinding {

    public long dirtyFlags = -1L;

    public BlockedListBinding(View root) {
        // mapBindings is asked for one slot and given no id map, so slot 0 is the root itself,
        // cast to RecyclerView.
        super(null, root, (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // invalidateAll sets 0x2, which lies inside the 0x3 mask, so every full invalidation
        // reapplies the adapter.
        if ((jDirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
