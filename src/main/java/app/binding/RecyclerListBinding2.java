/*
 * Binds a layout whose root is itself a RecyclerView and sets the inherited adapter field on it.
 * The constructor maps the single root view, tags it with this binding and schedules a rebind with
 * bit 0x2. executeBindings swaps the flags out under the lock and calls setAdapter when bit 0x1 or
 * 0x2 is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.R;

public final class RecyclerListBinding2 extends RecyclerListBindingBase {

    public long dirtyFlags;

    public RecyclerListBinding2(View root) {
        super(null, root,
            ((RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]));
        dirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the root.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, and no method here sets 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags together under the lock so a concurrent invalidateAll is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Adapter adapter_ = adapter;
        if ((dirtyFlags & 0x3L) != 0) {

                recyclerView.setAdapter(adapter_);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
