/*
 * Binds one RecyclerView, the layout's root, to the adapter held by the base. The adapter is
 * handed to the list on the first pass after an invalidation and whenever its dirty bit is set.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class RecyclerBinding extends RecyclerListBinding  {

    public long mDirtyFlags = -1L;

    public RecyclerBinding(View root) {
        // One slot: the root itself is the RecyclerView.
        super(null, root, (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // Mask 3 is the adapter bit 0x1 or invalidateAll's 0x2; a null adapter is passed to the
        // list as is.
        if ((dirtyFlags & 3L) != 0L) {
            this.listView.setAdapter(adapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
