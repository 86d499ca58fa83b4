/*
 * Binds a layout whose root is a RecyclerView and whose one bound value is its adapter.
 * invalidateAll sets bit 0x2. executeBindings first clears the flags under the lock, then hands
 * the base's adapter field to the list when bit 0x2 or bit 0x1 is set.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ListBinding extends AbstractListBinding {

    public ListBinding(View root) {
        super(null, root
                , (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]
        );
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
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value, so the adapter field is not set through this
        // method.
        return true;
    }
}
