/*
 * Binds a layout whose root is one RecyclerView, putting the adapter held in the base's mAdapter
 * onto it. executeBindings re-applies the adapter when either of the two low dirty bits is set.
 * invalidateAll sets the second bit, so the first pass always applies the adapter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.R;

public final class RecyclerViewBinding extends BaseRecyclerViewBinding {

    public long dirtyFlags = -1;

    public RecyclerViewBinding(View root) {
        super(null, root, (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a bit set during this pass
            // waits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Adapter adapter = this.mAdapter;
        if ((dirtyFlags & 0b11) != 0) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
