/*
 * Binds one RecyclerView to an adapter variable. setAdapter stores the adapter, sets bit 0x1 and
 * schedules a rebind. executeBindings attaches the stored adapter when bit 0x1 or the full-refresh
 * bit 0x2 is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;

public final class RecyclerListBinding3 extends RecyclerListBindingBase2 {

    public long mDirtyFlags = -1L;

    public RecyclerListBinding3(@NonNull View root) {
        // Slot 0 is the list itself. It is fetched inside the super() argument because no
        // statement may come before super().
        super(null, root, (RecyclerView) mapBindings(null, root, 1, null, null)[0]);
        recyclerView.setTag(null);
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
        Adapter adapter = this.adapter;
        if ((dirty & 0x3L) != 0) {
            // A null adapter is passed through, which detaches any current one.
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
        // Only the adapter id is accepted; the cast throws if the value is not an Adapter.
        if (BR.adapter == variableId) {
            setAdapter((Adapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        requestRebind();
    }
}
