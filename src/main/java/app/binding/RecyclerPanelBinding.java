/*
 * Binds a layout whose only view is a root RecyclerView and applies the inherited adapter to it on
 * a rebind. The constructor maps that one view, clears its tag, tags the root with this binding
 * and schedules a pass. A pass swaps the dirty flags out under the lock and calls setAdapter when
 * the result masks non-zero against 0x3.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.R;

public final class RecyclerPanelBinding extends RecyclerPanelBindingBase {

    public long dirtyFlags;

    public RecyclerPanelBinding(View root) {
        super(null, root,
            ((RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]));
        dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the 0x3 mask in executeBindings includes it.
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
            // The local copy keeps the bits this pass acts on, while the zeroed field collects new
            // changes.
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
