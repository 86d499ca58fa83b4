/*
 * Binds a layout made of a single recycler view and pushes the adapter held in the base-class
 * field onto that list. The constructor passes the single root slot straight to the base, clears
 * its tag and schedules a bind. executeBindings then sets the adapter whenever bit 0x1 or the
 * full-invalidation bit 0x2 is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

public final class RecyclerBinding2 extends RecyclerOnlyBinding {

    public long pendingFlags;

    public RecyclerBinding2(View rootView) {
        // The root itself is the recycler view, so slot 0 of the one-slot array is cast and passed
        // directly.
        super(null, rootView, (RecyclerView) ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0]);
        pendingFlags = -1;
        list.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter setRecyclerAdapter = this.mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            // When the stored adapter is null, RecyclerView.setAdapter(null) detaches whatever
            // adapter the list had, leaving it empty.
            list.setAdapter(setRecyclerAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
